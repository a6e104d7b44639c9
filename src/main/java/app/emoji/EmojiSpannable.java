package app.emoji;

import android.text.Spannable;

/**
 * Holds the text that the emoji spans are set on.
 */
public final class EmojiSpannable {
    public final Spannable delegate;

    public EmojiSpannable(Spannable spannable) {
        this.delegate = spannable;
    }

    public final void setSpan(Object span, int start, int end, int flags) {
        this.delegate.setSpan(span, start, end, flags);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}
