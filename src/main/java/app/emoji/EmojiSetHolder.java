/*
 * Exposes the code-point arrays returned by AdLoader.getSets through a static accessor.
 */
package app.emoji;

import loader.AdLoader;

import java.util.Set;

public abstract class EmojiSetHolder {

    public static Set<int[]> emojiSets() {
        return AdLoader.getSets();
    }
}
