/*
 * Collects emoji spans into an EmojiSpannable that is created lazily. On the first applySpan call,
 * the input text is wrapped, reusing it directly when it is already Spannable. Each glyph without
 * flag bit 4 then gets a TypefaceEmojiSpan over its range. getSpannable returns null until a span
 * has been applied, unless a spannable was passed in.
 */
package app.emoji;

import android.text.Spannable;
import android.text.SpannableString;

public final class SpannableEmojiProcessor implements EmojiSpanProcessor {
    public final hosts.ActivityHost spanFactory;
    public EmojiSpannable spannable;

    public SpannableEmojiProcessor(EmojiSpannable spannable, hosts.ActivityHost activityHost) {
        this.spannable = spannable;
        this.spanFactory = activityHost;
    }

    @Override // app.emoji.EmojiSpanProcessor
    public final Object getSpannable() {
        return this.spannable;
    }

    @Override // app.emoji.EmojiSpanProcessor
    public final boolean applySpan(CharSequence charSequence, int i, int i2, EmojiGlyph glyph) {
        // A glyph with bit 4 set gets no span but still reports true.
        if ((glyph.flags & 4) > 0) {
            return true;
        }
        if (this.spannable == null) {
            this.spannable = new EmojiSpannable(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        this.spanFactory.getClass();
        androidx.emoji2.text.TypefaceEmojiSpan remoteMeasurementService = new androidx.emoji2.text.TypefaceEmojiSpan(glyph);
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of the range is
        // not covered by the span.
        this.spannable.setSpan(remoteMeasurementService, i, i2, 33);
        return true;
    }
}
