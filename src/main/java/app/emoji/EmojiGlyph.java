package app.emoji;

import emojidata.EmojiMetadata;

/**
 * One emoji of the metadata font: its metadata item and its render flags (bit 4: drawn by the
 * system font rather than a span).
 */
public final class EmojiGlyph {
    public final EmojiMetadata item;
    public int flags;

    public EmojiGlyph(EmojiMetadata item) {
        this.item = item;
    }

    public final EmojiMetadata metadata() {
        return this.item;
    }

    public final int codePointAt(int index) {
        return this.item.codepoint(index);
    }
}
