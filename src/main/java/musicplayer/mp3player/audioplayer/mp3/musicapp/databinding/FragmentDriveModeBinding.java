/*
 * Holds typed references to the drive-mode screen's views so callers skip repeated lookups. bind
 * takes an already inflated layout root, finds twelve child views by id and passes them, with the
 * root, to the constructor. The fields are final and set once, so a binding always reflects the
 * view tree it was built from, and a new tree needs a new instance. getRoot returns the same
 * ConstraintLayout that bind received, which a caller can use as its content view.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of fragment_drive_mode.xml. */
public final class FragmentDriveModeBinding {
    /**
     * The layout root. bind casts the passed view to ConstraintLayout only after every child
     * lookup succeeds, so a root of another type throws ClassCastException at that point.
     */
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final ImageView buttonNext;
    public final ImageView buttonPrevious;
    public final ImageView favoriteSong;
    public final ImageView playPauseIcon;
    public final ImageView playlistIcon;
    public final SeekBar seekBar;
    public final TextView seekBarEndTime;
    public final TextView seekBarStartTime;
    public final TextView songTitle;
    public final ImageView themeIcon;
    public final ImageView thumbnail;

    /**
     * Stores the views exactly as given, with no null checks. bind is the path that guarantees
     * each one was found.
     */
    public FragmentDriveModeBinding(ConstraintLayout rootView, ImageView backBtn, ImageView buttonNext, ImageView buttonPrevious, ImageView favoriteSong, ImageView playPauseIcon, ImageView playlistIcon, SeekBar seekBar, TextView seekBarEndTime, TextView seekBarStartTime, TextView songTitle, ImageView themeIcon, ImageView thumbnail) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.buttonNext = buttonNext;
        this.buttonPrevious = buttonPrevious;
        this.favoriteSong = favoriteSong;
        this.playPauseIcon = playPauseIcon;
        this.playlistIcon = playlistIcon;
        this.seekBar = seekBar;
        this.seekBarEndTime = seekBarEndTime;
        this.seekBarStartTime = seekBarStartTime;
        this.songTitle = songTitle;
        this.themeIcon = themeIcon;
        this.thumbnail = thumbnail;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static FragmentDriveModeBinding bind(View view) {
        // id always holds the id of the lookup in progress, so after a break it names the view
        // that was not found.
        int id;
        // The labeled block gives every failed lookup one exit: a break jumps past the return to
        // the shared throw below instead of repeating it twelve times.
        missingId: {
            id = R.id.backBtn;
            // findChildViewById searches the children of view and returns null when none has the
            // id. A view of a different type under that id fails with ClassCastException here, not
            // with the missing-view message.
            ImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.buttonNext;
            ImageView buttonNext = ViewBindings.findChildViewById(view, id);
            if (buttonNext == null) {
                break missingId;
            }
            id = R.id.buttonPrevious;
            ImageView buttonPrevious = ViewBindings.findChildViewById(view, id);
            if (buttonPrevious == null) {
                break missingId;
            }
            id = R.id.favoriteSong;
            ImageView favoriteSong = ViewBindings.findChildViewById(view, id);
            if (favoriteSong == null) {
                break missingId;
            }
            id = R.id.playPauseIcon;
            ImageView playPauseIcon = ViewBindings.findChildViewById(view, id);
            if (playPauseIcon == null) {
                break missingId;
            }
            id = R.id.playlistIcon;
            ImageView playlistIcon = ViewBindings.findChildViewById(view, id);
            if (playlistIcon == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar == null) {
                break missingId;
            }
            // The ids seek_bar_end_time and seek_bar_start_time are snake case, unlike the others,
            // while their fields stay camel case.
            id = R.id.seek_bar_end_time;
            TextView seekBarEndTime = ViewBindings.findChildViewById(view, id);
            if (seekBarEndTime == null) {
                break missingId;
            }
            id = R.id.seek_bar_start_time;
            TextView seekBarStartTime = ViewBindings.findChildViewById(view, id);
            if (seekBarStartTime == null) {
                break missingId;
            }
            id = R.id.songTitle;
            TextView songTitle = ViewBindings.findChildViewById(view, id);
            if (songTitle == null) {
                break missingId;
            }
            id = R.id.themeIcon;
            ImageView themeIcon = ViewBindings.findChildViewById(view, id);
            if (themeIcon == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            // Reached only when all twelve lookups returned a view.
            return new FragmentDriveModeBinding((ConstraintLayout) view, backBtn, buttonNext, buttonPrevious, favoriteSong, playPauseIcon, playlistIcon, seekBar, seekBarEndTime, seekBarStartTime, songTitle, themeIcon, thumbnail);
        }
        // getResourceName yields the full package:id/entry name. For example, a missing thumbnail
        // gives a name ending in id/thumbnail.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing here makes a layout mismatch fail at bind time, instead of as a later null
        // dereference on one of the fields.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
