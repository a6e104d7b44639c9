package app.media.parse;

import android.net.Uri;
import android.os.Bundle;

/**
 * Values for a {@link media.ResourceInfo}: K is the media URI, L the search query and M the
 * extras.
 */
public final class q_2 {
    public final int kind;
    public Uri K;
    public String L;
    public Bundle M;

    public q_2(int kind) {
        this.kind = kind;
    }
}
