package a4;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide RequestListener for implementations that react in a() when the load fails and in b() when
 * the resource is ready. Neither consumes the event, so Glide still sets the target itself.
 */
@SuppressWarnings("rawtypes")
public interface f_2 extends RequestListener {

    void a();

    void b();

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        a();
        return false;
    }

    @Override
    default boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        b();
        return false;
    }
}
