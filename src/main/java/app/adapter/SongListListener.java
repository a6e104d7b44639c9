package app.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.NativeAd;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * What a song list reports to its screen: a row click, a favourite click, a menu click, the start
 * of a selection, the first visible row, a loaded native ad to show in a row.
 * Each does nothing unless the screen overrides it.
 */
public abstract class SongListListener {

    public void onFavouriteClick(MusicItem item, ImageView favouriteIcon, int position) {
    }

    public void onBindNativeAd(FrameLayout layout, NativeAd ad, ShimmerFrameLayout shimmer) {
    }

    public void onSelectionStart() {
    }

    public void onMenuClick(MusicItem item, int position) {
    }

    public void onFirstVisibleRow(int position) {
    }

    public void onSongClick(MusicItem item) {
    }
}
