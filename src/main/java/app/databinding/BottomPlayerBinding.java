/*
 * Holds the eight child views of the dashboard's player bar: the thumbnail, the song and artist
 * texts, four icons and the seek bar. ActivityDashboardBinding finds the included layout's root
 * and passes it to bind. bind looks the children up by id in a fixed order and builds the binding
 * only when every one of them is present.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * The dashboard's player bar (bottom_player_layout), included in activity_dashboard under
 * R.id.bottomPlayer.
 */
public final class BottomPlayerBinding {
    /**
     * The included layout's root, cast from the view given to bind.
     */
    public final ConstraintLayout root;
    public final ImageView thumbnail;
    public final TextView songTitle;
    public final TextView artistName;
    public final ImageView shuffleIcon;
    public final ImageView playPauseIcon;
    public final ImageView queueIcon;
    public final ImageView closeIcon;
    public final SeekBar seekBar;

    public BottomPlayerBinding(ConstraintLayout root, ImageView thumbnail, TextView songTitle, TextView artistName, ImageView shuffleIcon, ImageView playPauseIcon, ImageView queueIcon, ImageView closeIcon, SeekBar seekBar) {
        this.root = root;
        this.thumbnail = thumbnail;
        this.songTitle = songTitle;
        this.artistName = artistName;
        this.shuffleIcon = shuffleIcon;
        this.playPauseIcon = playPauseIcon;
        this.queueIcon = queueIcon;
        this.closeIcon = closeIcon;
        this.seekBar = seekBar;
    }

    /**
     * Binds the included layout's root. A missing view throws, naming the first id not found.
     */
    public static BottomPlayerBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup fails it still holds the id that
        // was not found.
        int id = R.id.thumbnail;
        // A null here skips every deeper branch and falls through to the throw.
        ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(view, id);
        if (thumbnail != null) {
            id = R.id.songTitle;
            TextView songTitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (songTitle != null) {
                id = R.id.artistName;
                TextView artistName = (TextView) ViewBindings.findChildViewById(view, id);
                if (artistName != null) {
                    id = R.id.shuffleIcon;
                    ImageView shuffleIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (shuffleIcon != null) {
                        id = R.id.playPauseIcon;
                        ImageView playPauseIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                        if (playPauseIcon != null) {
                            id = R.id.queueIcon;
                            ImageView queueIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                            if (queueIcon != null) {
                                id = R.id.closeIcon;
                                ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, id);
                                if (closeIcon != null) {
                                    id = R.id.seekBar;
                                    SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                                    if (seekBar != null) {
                                        // This line runs only when all eight lookups succeed; the
                                        // cast fails if the included root is not a
                                        // ConstraintLayout.
                                        return new BottomPlayerBinding((ConstraintLayout) view, thumbnail, songTitle, artistName, shuffleIcon, playPauseIcon, queueIcon, closeIcon, seekBar);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Because id is left at the failed lookup, the message names it: a layout lacking
        // queueIcon reports the queueIcon resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
