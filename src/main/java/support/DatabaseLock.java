package support;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The look of one kind of calendar item, read from its style by Material's own calendar item
 * style, which Material keeps to its date picker package.
 */
public final class DatabaseLock {
    private DatabaseLock() {
    }

    public static Object create(Context context, int styleResId) {
        try {
            Method create = Class.forName("com.google.android.material.datepicker.CalendarItemStyle")
                    .getDeclaredMethod("create", Context.class, int.class);
            create.setAccessible(true);
            return create.invoke(null, context, styleResId);
        } catch (InvocationTargetException e) {
            // A failure inside the style reading (such as a style id of 0) is thrown as it is.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
