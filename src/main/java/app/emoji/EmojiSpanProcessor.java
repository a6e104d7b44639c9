/*
 * Contract for turning text into a spannable result by applying emoji glyph spans over character
 * ranges.
 */
package app.emoji;

import androidx.emoji2.text.EmojiMetadata;

public interface EmojiSpanProcessor {
    Object getSpannable();

    boolean applySpan(CharSequence charSequence, int i, int i2, EmojiMetadata glyph);
}
