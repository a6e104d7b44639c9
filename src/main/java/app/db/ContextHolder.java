package app.db;

import android.content.Context;

public abstract class ContextHolder {
    public Context context;

    @Override
    public final String toString() {
        // Produces text ending in " id=0}". The id is always 0.
        StringBuilder stringBuilder = new StringBuilder(64);
        androidx.core.util.DebugUtils.buildShortClassTag(this, stringBuilder);
        stringBuilder.append(" id=");
        stringBuilder.append(0);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
