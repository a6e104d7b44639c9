package app.emoji;

/**
 * Span that marks the text range drawn as the emoji glyph.
 */
public final class RemoteMeasurementService {
    public final EmojiGlyph glyph;

    public RemoteMeasurementService(EmojiGlyph glyph) {
        this.glyph = glyph;
    }
}
