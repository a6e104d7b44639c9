package app.emoji;

/**
 * Receives matched emoji ranges through applySpan and exposes the accumulated result through
 * getSpannable.
 */
public interface EmojiSpanProcessor {
    Object getSpannable();

    boolean applySpan(CharSequence charSequence, int i, int i2, EmojiGlyph glyph);
}
