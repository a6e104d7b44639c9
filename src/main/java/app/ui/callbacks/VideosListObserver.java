/*
 * Reacts to values observed by the video list screen, chosen by kind: 0 reapplies the theme and
 * redraws the list, 1 filters the list by a search query, 2 shows a newly loaded video list, and
 * any other kind reloads videos when given false. Branches that use the adapter skip that step
 * while the fragment's adapter is null.
 */
package app.ui.callbacks;

import android.widget.TextView;

import java.util.List;

import app.adapter.MediaListAdapter;
import kotlin.Unit;
import app.logging.LogHelper;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;

/**
 * Observer callbacks of {@link VideosListFragment}; {@code kind} selects which one runs.
 */
public final class VideosListObserver implements Function1 {
    public final int kind;
    public final VideosListFragment fragment;

    public VideosListObserver(VideosListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * The type of value depends on kind: 1 takes a CharSequence, 2 a List and any other kind a
     * Boolean, while 0 ignores it. Every branch returns the shared Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        int kind = this.kind;
        VideosListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int mode = VideosListFragment.DEFAULT_MODE;
                fragment.applyTheme();
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    // A full rebind, so every visible row is redrawn after the theme change.
                    adapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 1: {
                CharSequence query = (CharSequence) value;
                MediaListAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    // Filtering runs through the adapter's android.widget.Filter, which filters
                    // asynchronously.
                    adapter.getFilter().filter(query);
                }
                return unit;
            }
            case 2: {
                List videos = (List) value;
                int mode = VideosListFragment.DEFAULT_MODE;
                LogHelper.logNumber("setObserver: ", videos.size(), "videosList");
                fragment.videoList = videos;
                ListAdapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    listAdapter.submitList(videos);
                }

                // Loading and progress views are hidden whatever the result, and emptyView shows
                // only for an empty list.
                fragment.getBinding().loadingView.setVisibility(8);
                fragment.getBinding().progressView.setVisibility(8);
                if (!videos.isEmpty()) {
                    fragment.getBinding().emptyView.setVisibility(8);
                } else {
                    fragment.getBinding().emptyView.setVisibility(0);
                }

                TextView title = (TextView) fragment.getBinding().titleText;
                String label = fragment.getString(R.string.videos);
                // For example, five videos give the videos label followed by " (5)".
                String count = " (" + videos.size() + ")";
                title.setText(label + count);
                return unit;
            }
            default: {
                boolean booleanValue = (Boolean) value;
                int mode = VideosListFragment.DEFAULT_MODE;
                // true leaves the current list alone; false starts a fresh load through the view
                // model using the fragment's activity.
                if (!booleanValue) {
                    fragment.getViewModel().loadVideos(fragment.requireActivity());
                }
                return unit;
            }
        }
    }
}
