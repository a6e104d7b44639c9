/*
 * Orders AlbumItem objects by album name and hands the string comparison to a wrapped Comparator.
 * Each variant runs the same steps, so the variant value does not change the ordering.
 */
package app.util;

import com.google.android.gms.internal.ads.dg1;

import java.util.Comparator;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;

public final class AlbumNameComparator implements Comparator {

    public final int variant;
    public final Comparator comparator;

    public AlbumNameComparator(Comparator comparator, int i) {
        this.variant = i;
        this.comparator = comparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // Both arguments must be AlbumItem, or the cast throws ClassCastException before
                // any comparison.
                String albumName = ((AlbumItem) obj).getAlbumName();
                dg1.m(albumName);
                String albumName2 = ((AlbumItem) obj2).getAlbumName();
                dg1.m(albumName2);
                // The result is whatever the wrapped comparator gives for the two names. With
                // natural string order, albums "B" and "A" give a positive value, so "A" sorts
                // first.
                return this.comparator.compare((Object) albumName, (Object) albumName2);
            case 1:
                String albumName3 = ((AlbumItem) obj).getAlbumName();
                dg1.m(albumName3);
                String albumName4 = ((AlbumItem) obj2).getAlbumName();
                dg1.m(albumName4);
                return this.comparator.compare((Object) albumName3, (Object) albumName4);
            default:
                String albumName5 = ((AlbumItem) obj).getAlbumName();
                dg1.m(albumName5);
                String albumName6 = ((AlbumItem) obj2).getAlbumName();
                dg1.m(albumName6);
                return this.comparator.compare((Object) albumName5, (Object) albumName6);
        }
    }
}
