/*
 * Builds the view binding for the video viewer. inflate inflates the layout, adds it to the parent
 * if asked, and hands the root to bind. bind finds eight child views in a fixed order and wraps
 * them with the root. A missing view ends bind with a NullPointerException that names the first
 * absent id.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.exoplayer2.ui.PlayerView;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** View binding of activity_all_videos_viewer.xml. */
public final class ActivityAllVideosViewerBinding {
    /**
     * This is the inflated view itself, cast in bind, so the layout's top element must be a
     * RelativeLayout.
     */
    public final RelativeLayout rootView;
    public final LinearLayout adContainer;
    public final ImageView backBtn;
    public final RelativeLayout controlsContainer;
    public final ImageView crossIcon;
    public final FrameLayout frameLayout;
    public final ImageView lockScreen;
    public final ImageView playButton;
    public final PlayerView videoView;

    public ActivityAllVideosViewerBinding(RelativeLayout rootView, LinearLayout adContainer, ImageView backBtn, RelativeLayout controlsContainer, ImageView crossIcon, FrameLayout frameLayout, ImageView lockScreen, ImageView playButton, PlayerView videoView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.backBtn = backBtn;
        this.controlsContainer = controlsContainer;
        this.crossIcon = crossIcon;
        this.frameLayout = frameLayout;
        this.lockScreen = lockScreen;
        this.playButton = playButton;
        this.videoView = videoView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching.
     */
    public static ActivityAllVideosViewerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAllVideosViewerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand, so bind gets the
        // layout's root rather than the parent that an attached inflate would return. parent must
        // be non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.activity_all_videos_viewer, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each bound view by id; a missing one throws, naming the id.
     */
    public static ActivityAllVideosViewerBinding bind(View view) {
        int id;
        // Each step stores its id before searching, so a break leaves id naming the missing view.
        // The order is adContainer, backBtn, controlsContainer, crossIcon, frameLayout,
        // lockScreen, playButton, then videoView.
        missingId: {
            id = R.id.adContainer;
            LinearLayout adContainer = ViewBindings.findChildViewById(view, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(view, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.controlsContainer;
            RelativeLayout controlsContainer = ViewBindings.findChildViewById(view, id);
            if (controlsContainer == null) {
                break missingId;
            }
            id = R.id.crossIcon;
            ImageView crossIcon = ViewBindings.findChildViewById(view, id);
            if (crossIcon == null) {
                break missingId;
            }
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.lockScreen;
            ImageView lockScreen = ViewBindings.findChildViewById(view, id);
            if (lockScreen == null) {
                break missingId;
            }
            id = R.id.playButton;
            ImageView playButton = ViewBindings.findChildViewById(view, id);
            if (playButton == null) {
                break missingId;
            }
            id = R.id.videoView;
            PlayerView videoView = ViewBindings.findChildViewById(view, id);
            if (videoView == null) {
                break missingId;
            }
            // All eight views were found, so the root is cast and bundled with them.
            return new ActivityAllVideosViewerBinding((RelativeLayout) view, adContainer, backBtn, controlsContainer, crossIcon, frameLayout, lockScreen, playButton, videoView);
        }
        // Only a break reaches this line; the int id is turned into its full resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
