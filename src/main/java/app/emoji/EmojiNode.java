package app.emoji;

/**
 * Node of the emoji code point tree; data is the emoji that ends at this node, if any.
 */
public final class EmojiNode {
    public EmojiGlyph data;
}
