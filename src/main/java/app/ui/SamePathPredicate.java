/*
 * Predicate over MusicItem values that tests each candidate against the stored musicItem by path.
 * $method does not change the result: every branch casts the argument, passes it to dg1.q and
 * returns dg1.c applied to the two paths, boxed as a Boolean.
 */
package app.ui;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

import kotlin.jvm.functions.Function1;
import app.ui.callbacks.AllSongsFragment;

public final class SamePathPredicate implements Function1 {
    public final int $method;
    /**
     * musicItem is the fixed reference item. Its getPath() is read on every call, so it must be
     * non-null.
     */
    public final MusicItem musicItem;

    public SamePathPredicate(MusicItem musicItem, int i) {
        this.$method = i;
        this.musicItem = musicItem;
    }

    @Override // app.callbacks.Function1
    public final Object invoke(Object obj) {
        // Cases 0 through 7 and the default branch run the same expression; they differ only in
        // the static field each reads first.
        switch (this.$method) {
            case 0:
                // The argument must be a MusicItem, or the cast throws ClassCastException.
                MusicItem it = (MusicItem) obj;
                boolean z = DashboardActivity.openedWithFile;
                dg1.q(it, "it");
                // Only the paths are compared; no other MusicItem field takes part.
                return Boolean.valueOf(dg1.c(it.getPath(), this.musicItem.getPath()));
            case 1:
                MusicItem it2 = (MusicItem) obj;
                int i = AllSongsFragment.ZERO;
                dg1.q(it2, "it");
                return Boolean.valueOf(dg1.c(it2.getPath(), this.musicItem.getPath()));
            case 2:
                MusicItem it3 = (MusicItem) obj;
                int i2 = AllSongsFragment.ZERO;
                dg1.q(it3, "it");
                return Boolean.valueOf(dg1.c(it3.getPath(), this.musicItem.getPath()));
            case 3:
                MusicItem it4 = (MusicItem) obj;
                int i3 = AllSongsFragment.ZERO;
                dg1.q(it4, "it");
                return Boolean.valueOf(dg1.c(it4.getPath(), this.musicItem.getPath()));
            case 4:
                MusicItem it5 = (MusicItem) obj;
                int i4 = AllSongsFragment.ZERO;
                dg1.q(it5, "it");
                return Boolean.valueOf(dg1.c(it5.getPath(), this.musicItem.getPath()));
            case 5:
                MusicItem it6 = (MusicItem) obj;
                int i5 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(it6, "it");
                return Boolean.valueOf(dg1.c(it6.getPath(), this.musicItem.getPath()));
            case 6:
                MusicItem it7 = (MusicItem) obj;
                int i6 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(it7, "it");
                return Boolean.valueOf(dg1.c(it7.getPath(), this.musicItem.getPath()));
            case 7:
                MusicItem it8 = (MusicItem) obj;
                int i7 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(it8, "it");
                return Boolean.valueOf(dg1.c(it8.getPath(), this.musicItem.getPath()));
            // Any method number above 7 or below 0 reaches this branch and behaves like the
            // others.
            default:
                MusicItem it9 = (MusicItem) obj;
                int i8 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(it9, "it");
                return Boolean.valueOf(dg1.c(it9.getPath(), this.musicItem.getPath()));
        }
    }

}
