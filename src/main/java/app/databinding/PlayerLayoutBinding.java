/*
 * Gives named access to the views of a playlist screen and of the video list screen through one
 * set of fields. bind looks each view up by id in an already inflated view and sets the
 * selection-bar buttons along with its own aliases. The two public constructors take the views
 * directly, then call aliases() to copy them into the role-named fields the video list reads.
 * Fields that a given path does not fill remain null, so a caller must use the fields that match
 * how the binding was built.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Field types are common to every way of building this binding; for example, shuffleImage is a
 * View because one constructor passes a RelativeLayout and the other passes a button.
 */
public final class PlayerLayoutBinding {
    public final LinearLayout headerLayout;
    public final ImageView footerView;
    public final TextView progressLabel;
    public final ImageView coverImage;
    public final ImageView menuImage;
    public final View shuffleImage;
    public final RelativeLayout miniPlayerLayout;
    public final LinearLayout rightPanel;
    public final TextView titleView;
    public final ProgressBar progressBar;
    public final RecyclerView listContainer;
    public final View searchField;
    public final ViewGroup topContainer;
    public final View leftPanel;
    public final LinearLayout controlsLayout;
    public final View backgroundImage;
    public final RelativeLayout bottomLayout;
    public final View firstInfo;
    public final View secondInfo;
    /** Set by bind: the layout's root, its song list and its title block. */
    public View root;
    public RecyclerView recyclerView;
    public LinearLayout infoLayout;
    /** Set by bind: the progress bar under the name the list loaders use. */
    public ProgressBar loadingView;
    /** Set by bind: the selection bar's play, share, delete and remove buttons. */
    public View playSelected, shareSelected, deleteSelected, removeSelected;

    /**
     * Binds fragment_play_list_display. Views that layout lacks (searchField, footerView,
     * bottomLayout, firstInfo, secondInfo) stay null.
     */
    public static PlayerLayoutBinding bind(View view) {
        return new PlayerLayoutBinding(view);
    }

    /**
     * findViewById returns null for an id that is absent from the layout, so a missing view shows
     * up later as a null field rather than failing here.
     */
    private PlayerLayoutBinding(View view) {
        this.root = view;
        this.headerLayout = view.findViewById(R.id.headerLayout);
        this.footerView = null;
        this.coverImage = view.findViewById(R.id.coverImage);
        this.titleView = view.findViewById(R.id.titleView);
        this.controlsLayout = view.findViewById(R.id.controlsLayout);
        this.listContainer = view.findViewById(R.id.listContainer);
        // This path sets recyclerView and loadingView directly instead of calling aliases(), so
        // emptyLayout, searchInput, titleText and the other video-list aliases stay null.
        this.recyclerView = this.listContainer;
        this.infoLayout = view.findViewById(R.id.infoLayout);
        this.miniPlayerLayout = view.findViewById(R.id.miniPlayerLayout);
        this.leftPanel = view.findViewById(R.id.leftPanel);
        this.rightPanel = view.findViewById(R.id.rightPanel);
        this.progressLabel = view.findViewById(R.id.progressLabel);
        this.progressBar = view.findViewById(R.id.progressBar);
        this.loadingView = this.progressBar;
        this.bottomLayout = null;
        this.searchField = null;
        this.menuImage = view.findViewById(R.id.menuImage);
        this.backgroundImage = view.findViewById(R.id.backgroundImage);
        this.topContainer = view.findViewById(R.id.topContainer);
        this.shuffleImage = view.findViewById(R.id.shuffleImage);
        // These four buttons, along with root and infoLayout, are set only here; both public
        // constructors leave them null.
        this.playSelected = view.findViewById(R.id.playSelected);
        this.shareSelected = view.findViewById(R.id.shareSelected);
        this.deleteSelected = view.findViewById(R.id.deleteSelected);
        this.removeSelected = view.findViewById(R.id.removeSelected);
        this.firstInfo = null;
        this.secondInfo = null;
    }
    // The video list's callbacks read some of these views under other names; aliases() sets them.
    public View emptyLayout;
    public View emptyView;
    public View emptyTextView;
    public View searchLayout;
    public View searchInput;
    public View progressView;
    public View titleText;

    /**
     * Takes nineteen views in the order listed. All final fields are assigned before aliases()
     * runs, because aliases() copies them.
     */
    public PlayerLayoutBinding(LinearLayout headerLayout, ImageView footerView, ImageView coverImage, TextView titleView, LinearLayout controlsLayout, RecyclerView listContainer, RelativeLayout miniPlayerLayout, LinearLayout leftPanel, LinearLayout rightPanel, TextView progressLabel, ProgressBar progressBar, RelativeLayout bottomLayout, EditText searchField, ImageView menuImage, ImageView backgroundImage, RelativeLayout topContainer, RelativeLayout shuffleImage, TextView firstInfo, TextView secondInfo) {
        this.headerLayout = headerLayout;
        this.footerView = footerView;
        this.coverImage = coverImage;
        this.titleView = titleView;
        this.controlsLayout = controlsLayout;
        this.listContainer = listContainer;
        this.miniPlayerLayout = miniPlayerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.progressLabel = progressLabel;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.searchField = searchField;
        this.menuImage = menuImage;
        this.backgroundImage = backgroundImage;
        this.topContainer = topContainer;
        this.shuffleImage = shuffleImage;
        this.firstInfo = firstInfo;
        this.secondInfo = secondInfo;
        // Called last because it reads the fields just assigned; calling it earlier would copy
        // nulls into the aliases.
        aliases();
    }

    /**
     * The same nineteen fields with different widget types: searchField is a ConstraintLayout here
     * rather than an EditText, shuffleImage is a button and secondInfo is a FrameLayout, so
     * searchInput and titleText alias those views.
     */
    public PlayerLayoutBinding(ConstraintLayout searchField, ImageView footerView, AppCompatButton shuffleImage, LinearLayout headerLayout, ImageView coverImage, LinearLayout controlsLayout, ConstraintLayout backgroundImage, FrameLayout secondInfo, LinearLayout leftPanel, TextView titleView, ProgressBar progressBar, RecyclerView listContainer, ConstraintLayout topContainer, LinearLayout rightPanel, TextView progressLabel, RelativeLayout miniPlayerLayout, ImageView menuImage, RelativeLayout bottomLayout, LinearLayout firstInfo) {
        this.searchField = searchField;
        this.footerView = footerView;
        this.shuffleImage = shuffleImage;
        this.headerLayout = headerLayout;
        this.coverImage = coverImage;
        this.controlsLayout = controlsLayout;
        this.backgroundImage = backgroundImage;
        this.secondInfo = secondInfo;
        this.leftPanel = leftPanel;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.listContainer = listContainer;
        this.topContainer = topContainer;
        this.rightPanel = rightPanel;
        this.progressLabel = progressLabel;
        this.miniPlayerLayout = miniPlayerLayout;
        this.menuImage = menuImage;
        this.bottomLayout = bottomLayout;
        this.firstInfo = firstInfo;
        aliases();
    }

    /** In the video list's layout: noStatusLay, tvNoResultFound, searchBar, searchEt, progressBar, permissionBtn and tvVideosCount. */
    private void aliases() {
        recyclerView = listContainer;
        // emptyLayout and emptyView both alias leftPanel, so changing the visibility of one also
        // changes the other.
        emptyLayout = leftPanel;
        emptyView = leftPanel;
        emptyTextView = firstInfo;
        searchLayout = bottomLayout;
        searchInput = searchField;
        loadingView = progressBar;
        progressView = progressLabel;
        titleText = secondInfo;
    }
}
