/*
 * Binds fragment_player's views: inflate builds the tree, and bind looks up twenty-five children
 * by id in a fixed order, stopping at the first missing one. The ConstraintLayout root is cast
 * rather than looked up and is stored twice, as rootView and playerLayout. The constructor copies
 * every argument into a final field, then points four alias fields at the same views, so a binding
 * never changes once built. A missing view ends in a NullPointerException that names its resource,
 * never in a half-filled binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of fragment_player.xml. */
public final class FragmentPlayerBinding {
    /**
     * This is the inflated root. bind passes the same object as playerLayout, so the two fields
     * are one view.
     */
    public final ConstraintLayout rootView;
    public final ImageView backBtn;
    public final ImageView buttonNext;
    public final ImageView buttonPrevious;
    public final ImageView completionState;
    public final ImageView cutter;
    /**
     * cutterIcon, favouriteIconLay, playlistIcon and sleepTimerIcon are LinearLayouts, unlike the
     * ImageView fields cutter, favoriteSong, playlist and sleepTimer. A cast of any of them to
     * ImageView fails.
     */
    public final LinearLayout cutterIcon;
    public final ImageView driveMode;
    public final ImageView equalizerIcon;
    public final ImageView favoriteSong;
    public final LinearLayout favouriteIconLay;
    public final FrameLayout frameLayout;
    public final ImageView muteUnMute;
    public final ImageView playPauseIcon;
    public final ConstraintLayout playerLayout;
    public final ImageView playlist;
    public final LinearLayout playlistIcon;
    public final SeekBar seekBar;
    public final TextView seekBarEndTime;
    public final TextView seekBarStartTime;
    public final ShimmerFrameLayout shimmer;
    public final ImageView sleepTimer;
    public final LinearLayout sleepTimerIcon;
    public final TextView songTitle;
    public final ImageView themeIcon;
    /**
     * A Material ShapeableImageView, which is still an ImageView, so ordinary image-setting calls
     * work on it.
     */
    public final ShapeableImageView thumbnail;
    public final TextView updateTimer;
    // Other names the player's callbacks use for the same views.
    public final ImageView playPauseButton;
    public final ImageView favouriteButton;
    public final TextView currentTimeText;
    public final TextView timerText;

    /**
     * Takes the views that bind already found and checks none of them. Called directly, it leaves
     * a null argument as null in its field and in any alias of it.
     */
    public FragmentPlayerBinding(ConstraintLayout rootView, ImageView backBtn, ImageView buttonNext, ImageView buttonPrevious, ImageView completionState, ImageView cutter, LinearLayout cutterIcon, ImageView driveMode, ImageView equalizerIcon, ImageView favoriteSong, LinearLayout favouriteIconLay, FrameLayout frameLayout, ImageView muteUnMute, ImageView playPauseIcon, ConstraintLayout playerLayout, ImageView playlist, LinearLayout playlistIcon, SeekBar seekBar, TextView seekBarEndTime, TextView seekBarStartTime, ShimmerFrameLayout shimmer, ImageView sleepTimer, LinearLayout sleepTimerIcon, TextView songTitle, ImageView themeIcon, ShapeableImageView thumbnail, TextView updateTimer) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.buttonNext = buttonNext;
        this.buttonPrevious = buttonPrevious;
        this.completionState = completionState;
        this.cutter = cutter;
        this.cutterIcon = cutterIcon;
        this.driveMode = driveMode;
        this.equalizerIcon = equalizerIcon;
        this.favoriteSong = favoriteSong;
        this.favouriteIconLay = favouriteIconLay;
        this.frameLayout = frameLayout;
        this.muteUnMute = muteUnMute;
        this.playPauseIcon = playPauseIcon;
        this.playerLayout = playerLayout;
        this.playlist = playlist;
        this.playlistIcon = playlistIcon;
        this.seekBar = seekBar;
        this.seekBarEndTime = seekBarEndTime;
        this.seekBarStartTime = seekBarStartTime;
        this.shimmer = shimmer;
        this.sleepTimer = sleepTimer;
        this.sleepTimerIcon = sleepTimerIcon;
        this.songTitle = songTitle;
        this.themeIcon = themeIcon;
        this.thumbnail = thumbnail;
        this.updateTimer = updateTimer;
        // The aliases come from the same arguments, so, for example, playPauseButton and
        // playPauseIcon are one object. Since both are final, the two names can never point at
        // different views.
        this.playPauseButton = playPauseIcon;
        this.favouriteButton = favoriteSong;
        this.currentTimeText = seekBarStartTime;
        this.timerText = updateTimer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike DialogPlayingBinding, there is no one-argument overload, so callers always pass
     * parent and attachToParent.
     */
    public static FragmentPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind expects to
        // be the ConstraintLayout. Any attaching happens only after that.
        View view = inflater.inflate(R.layout.fragment_player, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this call throws a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static FragmentPlayerBinding bind(View view) {
        int id;
        // Each step stores the id it is about to look up before the lookup. So when a break leaves
        // the block, id names the first missing view, and the lookups after it are never tried.
        missingId: {
            id = R.id.backBtn;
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
            id = R.id.completionState;
            ImageView completionState = ViewBindings.findChildViewById(view, id);
            if (completionState == null) {
                break missingId;
            }
            id = R.id.cutter;
            ImageView cutter = ViewBindings.findChildViewById(view, id);
            if (cutter == null) {
                break missingId;
            }
            id = R.id.cutterIcon;
            LinearLayout cutterIcon = ViewBindings.findChildViewById(view, id);
            if (cutterIcon == null) {
                break missingId;
            }
            id = R.id.driveMode;
            ImageView driveMode = ViewBindings.findChildViewById(view, id);
            if (driveMode == null) {
                break missingId;
            }
            id = R.id.equalizerIcon;
            ImageView equalizerIcon = ViewBindings.findChildViewById(view, id);
            if (equalizerIcon == null) {
                break missingId;
            }
            id = R.id.favoriteSong;
            ImageView favoriteSong = ViewBindings.findChildViewById(view, id);
            if (favoriteSong == null) {
                break missingId;
            }
            id = R.id.favouriteIconLay;
            LinearLayout favouriteIconLay = ViewBindings.findChildViewById(view, id);
            if (favouriteIconLay == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.muteUnMute;
            ImageView muteUnMute = ViewBindings.findChildViewById(view, id);
            if (muteUnMute == null) {
                break missingId;
            }
            id = R.id.playPauseIcon;
            ImageView playPauseIcon = ViewBindings.findChildViewById(view, id);
            if (playPauseIcon == null) {
                break missingId;
            }
            // playerLayout is not looked up; it is the root itself, cast here. If the root is not
            // a ConstraintLayout, this throws a ClassCastException before the remaining lookups
            // run.
            ConstraintLayout playerLayout = (ConstraintLayout) view;
            id = R.id.playlist;
            ImageView playlist = ViewBindings.findChildViewById(view, id);
            if (playlist == null) {
                break missingId;
            }
            id = R.id.playlistIcon;
            LinearLayout playlistIcon = ViewBindings.findChildViewById(view, id);
            if (playlistIcon == null) {
                break missingId;
            }
            id = R.id.seekBar;
            SeekBar seekBar = ViewBindings.findChildViewById(view, id);
            if (seekBar == null) {
                break missingId;
            }
            // The two time labels use snake_case ids, seek_bar_end_time and seek_bar_start_time,
            // while their fields are camelCase. Renaming an id in the layout means changing the
            // reference here, not the field name.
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
            id = R.id.shimmer;
            // The lookup is typed by the assignment. If the view with this id is not a
            // ShimmerFrameLayout, a ClassCastException is thrown here instead of a null being
            // returned.
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(view, id);
            if (shimmer == null) {
                break missingId;
            }
            id = R.id.sleepTimer;
            ImageView sleepTimer = ViewBindings.findChildViewById(view, id);
            if (sleepTimer == null) {
                break missingId;
            }
            id = R.id.sleepTimerIcon;
            LinearLayout sleepTimerIcon = ViewBindings.findChildViewById(view, id);
            if (sleepTimerIcon == null) {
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
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(view, id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.updateTimer;
            TextView updateTimer = ViewBindings.findChildViewById(view, id);
            if (updateTimer == null) {
                break missingId;
            }
            // All twenty-five lookups have succeeded at this point. The root goes in twice: once
            // cast as rootView and once as the playerLayout variable, which is the same object.
            return new FragmentPlayerBinding((ConstraintLayout) view, backBtn, buttonNext, buttonPrevious, completionState, cutter, cutterIcon, driveMode, equalizerIcon, favoriteSong, favouriteIconLay, frameLayout, muteUnMute, playPauseIcon, playerLayout, playlist, playlistIcon, seekBar, seekBarEndTime, seekBarStartTime, shimmer, sleepTimer, sleepTimerIcon, songTitle, themeIcon, thumbnail, updateTimer);
        }
        // Reached only through a break. For example, with every view present except seekBar, id is
        // R.id.seekBar, and getResourceName gives its full package:type/name string for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
