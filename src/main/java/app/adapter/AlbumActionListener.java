/*
 * Callbacks for an album row: a plain tap, and a menu tap with its view.
 */
package app.adapter;

import android.view.View;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;

public interface AlbumActionListener {
    void onAlbumClick(AlbumItem album);
    void onAlbumMenuClick(View view, AlbumItem album);
}
