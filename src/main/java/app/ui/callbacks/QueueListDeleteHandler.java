/*
 * Zero-argument callbacks for the queue list screen, chosen by an index fixed at construction.
 * Index 0 pops the navigation back stack and returns true. Index 1 returns the fragment's
 * NavController. Any other index reports the current song as deleted and shows a confirmation
 * toast. Callers get a different return type for each index.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;
import kotlin.jvm.functions.Function0;

public final class QueueListDeleteHandler implements Function0 {

    public final int caseIndex;
    public final QueueListFragment fragment;

    public QueueListDeleteHandler(QueueListFragment fragment, int type) {
        this.caseIndex = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // lazyMusicPlayer must hold a NavController, or the cast fails.
            case 0: {
                int initialValue = QueueListFragment.INITIAL_VALUE;
                ((androidx.navigation.NavController) fragment.lazyMusicPlayer.getValue()).popBackStack();
                return true;
            }
            case 1: {
                int initialValue = QueueListFragment.INITIAL_VALUE;
                // Returns the controller itself instead of Unit.
                return NavHostFragment.findNavController(fragment);
            }
            default: {
                int initialValue = QueueListFragment.INITIAL_VALUE;
                // Uses postValue, so this may run off the main thread. Observers receive the
                // current item later, on the main thread.
                fragment.getViewModel().getDeletedSong().postValue(fragment.currentItem);
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.deleted_successfully), 0).show();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
