package loader;

import android.os.Build;
import android.text.EmojiConsistency;

import java.util.Collections;
import java.util.Set;

/**
 * Emoji font lookups.
 */
public final class AdLoader {
    private AdLoader() {
    }

    /**
     * The code point sequences that the system font draws itself and that must keep their system
     * rendering: the platform's emoji consistency set from API 34, else none.
     */
    public static Set<int[]> getSets() {
        if (Build.VERSION.SDK_INT >= 34) {
            return EmojiConsistency.getEmojiConsistencySet();
        }
        return Collections.emptySet();
    }
}
