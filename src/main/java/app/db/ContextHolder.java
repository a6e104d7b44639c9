/*
 * Loader base that carries a public context field for subclasses and prints itself as a short
 * class tag followed by a fixed id of 0.
 */
package app.db;

import android.content.Context;

import androidx.loader.content.Loader;

public abstract class ContextHolder extends Loader {
    public Context context;

    public ContextHolder(Context context) {
        super(context);
    }

    @Override
    public final String toString() {
        // The builder starts with 64 characters of room.
        StringBuilder stringBuilder = new StringBuilder(64);
        androidx.core.util.DebugUtils.buildShortClassTag(this, stringBuilder);
        stringBuilder.append(" id=");
        stringBuilder.append(0);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
