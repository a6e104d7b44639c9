/*
 * Zero-argument callbacks for the video list screen, chosen by index. Index 0 returns the
 * fragment's NavController. Index 1 navigates up through the NavController held in lazyArgs. Index
 * 2 redraws the list. Any other index asks the view model to delete, passing the host activity.
 * Index 0 returns a controller, and the other branches return Unit.
 */
package app.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Consolidated handler for VideosListFragment callbacks.
 */
public final class VideosListFragmentHandler implements Function0 {

    public final int caseIndex;
    public final VideosListFragment fragment;

    public VideosListFragmentHandler(VideosListFragment fragment, int type) {
        this.caseIndex = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                int defaultMode = VideosListFragment.DEFAULT_MODE;
                // Returns the controller itself instead of Unit.
                return NavHostFragment.findNavController(fragment);
            }
            case 1: {
                // lazyArgs must resolve to a NavController, or the cast fails.
                int defaultMode = VideosListFragment.DEFAULT_MODE;
                ((androidx.navigation.NavController) fragment.lazyArgs.getValue()).navigateUp();
                return unitValue;
            }
            case 2: {
                // Null until the fragment creates its adapter; the redraw is skipped then.
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unitValue;
            }
            default: {
                int defaultMode = VideosListFragment.DEFAULT_MODE;
                // requireActivity throws IllegalStateException if the fragment is detached when
                // this runs.
                fragment.getViewModel().delete(fragment.requireActivity());
                return unitValue;
            }
        }
    }
}
