package reflection;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.common.base.Supplier;

/**
 * Makes a media source factory of the class it holds with that class's no-argument constructor.
 */
public final class ReflectiveSupplier implements Supplier {
    public final int kind;
    public final Class factoryClass;

    public ReflectiveSupplier(int kind, Class factoryClass) {
        this.kind = kind;
        this.factoryClass = factoryClass;
    }

    @Override
    public final Object get() {
        try {
            return (MediaSource.Factory) this.factoryClass.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
