/*
 * Click handler for album rows that forwards a tap to the listener held by an AlbumAdapter, with
 * the mode deciding whether it counts as an album tap or a menu tap. Modes 0, 1 and 3 open the
 * album. Mode 4 logs the album art URI first and then opens it. Mode 2 and every other value send
 * a menu tap with the clicked view. Without a listener on the adapter no callback is made, though
 * mode 4 still logs.
 */
package app.adapter;

import android.view.View;

import app.logging.LogHelper;

import com.google.android.gms.internal.ads.dg1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;

public final class AlbumClickListener implements View.OnClickListener {
    public final int mode;
	public final AlbumAdapter holder;
    public final AlbumItem album;

	public AlbumClickListener(AlbumAdapter holder, AlbumItem album, int mode) {
        this.mode = mode;
		this.holder = holder;
		this.album = album;
	}

    /**
     * Shorthand for mode 4, the logging album tap; its arguments come in the other order from the
     * three-argument constructor.
     */
    public AlbumClickListener(AlbumItem album, AlbumAdapter holder) {
        mode = 4;
        this.album = album;
        this.holder = holder;
    }

	@Override
	public final void onClick(View view) {
        int mode = this.mode;
        AlbumItem album = this.album;
        AlbumAdapter holder = this.holder;
        // The listener is read when the click happens, not when this object is built, so a
        // listener set on the adapter later still gets the click.
        switch (mode) {
            case 0:
                if (holder.listener != null) {
                    holder.listener.onAlbumClick(album);
                }
                return;
            case 1:
                if (holder.listener != null) {
                    holder.listener.onAlbumClick(album);
                }
                return;
            case 2:
                if (holder.listener != null) {
                    dg1.m(view);
                    holder.listener.onAlbumMenuClick(view, album);
                }
                return;
            case 3:
                int defaultType = DriveModeHolder.DEFAULT_TYPE;
                if (holder.listener != null) {
                    holder.listener.onAlbumClick(album);
                }
                return;
            case 4:
                defaultType = DriveModeHolder.DEFAULT_TYPE;
                LogHelper.log("setOnClickListener: ", album.getAlbumArtUri(), "displaySongs");

                if (holder.listener != null) {
                    holder.listener.onAlbumClick(album);
                }
                return;
            default:
                defaultType = DriveModeHolder.DEFAULT_TYPE;
                if (holder.listener != null) {
                    dg1.m(view);
                    holder.listener.onAlbumMenuClick(view, album);
                }
                return;
        }
    }
}
