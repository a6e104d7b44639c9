/*
 * Predicate over a song that compares the song's path with the path part of a stored Uri.
 * DeleteSongsAction uses it to find a deleted file's entries in the song lists. The four modes
 * differ only in which fragment constant they read, and each runs the same comparison.
 */
package app.ui.callbacks;

import android.net.Uri;

import com.google.android.gms.internal.ads.dg1;

import kotlin.jvm.functions.Function1;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class UriPathMatcher implements Function1 {
    public final int mode;

    public final Uri uri;

    public UriPathMatcher(Uri uri, int mode) {
        this.mode = mode;
        this.uri = uri;
    }

    @Override
    public Object invoke(Object obj) {
        // Every branch performs the same comparison, so the mode never changes the result.
        switch (this.mode) {
            case 0:
                int position = AllSongsFragment.ZERO;
                dg1.q(obj, "it");
                MusicItem it = (MusicItem) obj;
                // For a Uri made with Uri.fromFile on /storage/music/a.mp3, getPath gives
                // /storage/music/a.mp3, which is the form compared with the item's path.
                boolean matches = dg1.c(it.getPath(), this.uri.getPath());
                return matches;
            case 1:
                position = AllSongsFragment.ZERO;
                dg1.q(obj, "it");
                it = (MusicItem) obj;
                matches = dg1.c(it.getPath(), this.uri.getPath());
                return matches;
            case 2:
                position = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(obj, "it");
                it = (MusicItem) obj;
                matches = dg1.c(it.getPath(), this.uri.getPath());
                return matches;
            default:
                position = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(obj, "it");
                it = (MusicItem) obj;
                matches = dg1.c(it.getPath(), this.uri.getPath());
                return matches;
        }
    }
}
