package e;

import androidx.activity.result.ActivityResultCallback;

/**
 * ActivityResultCallback for implementations that take the result in d(result).
 */
@SuppressWarnings("rawtypes")
public interface b_2 extends ActivityResultCallback {

    void d(Object result);

    @Override
    default void onActivityResult(Object result) {
        d(result);
    }
}
