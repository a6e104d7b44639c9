/*
 * Packs several no-argument SongsDisplayFragment actions into one Function0, chosen by the index
 * fixed at construction. Each branch reads the fragment's fields when invoke runs. Return types
 * differ by branch: a NavController for index 0, Boolean.TRUE for index 1 and the unit value for
 * the rest, so callers must know which index they built.
 */
package app.ui.callbacks;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;

/**
 * Several callbacks in one class, chosen by index. 0 returns the fragment's NavController; 1 calls
 * q on the lazy player and returns TRUE; 2 calls d on songsAdapter when present; any other value
 * reports currentItem as deleted.
 */
public final class SongsDeleteCallback implements Function0 {
    public final int index;
    public final SongsDisplayFragment fragment;

    public SongsDeleteCallback(SongsDisplayFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        int i = this.index;
        SongsDisplayFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SongsDisplayFragment.INITIAL_VALUE;
                return NavHostFragment.findNavController(fragment);
            case 1:
                int i3 = SongsDisplayFragment.INITIAL_VALUE;
                ((NavController) fragment.lazyMusicPlayer.getValue()).popBackStack();
                // Returns TRUE whether or not popBackStack found an entry to pop.
                return Boolean.TRUE;
            case 2:
                RecyclerView.Adapter listAdapter = fragment.songsAdapter;
                if (listAdapter != null) {
                    // With no adapter set yet, the branch only returns the unit value.
                    listAdapter.notifyDataSetChanged();
                }
                return unitValue;
            default:
                int i4 = SongsDisplayFragment.INITIAL_VALUE;
                // postValue hands currentItem to getDeletedItem observers on the main thread after
                // this call returns.
                fragment.getViewModel().getDeletedItem().postValue(fragment.currentItem);
                // Fragment.getString needs an attached fragment, unlike FavoriteDeleteCallback,
                // which checks the context for null first.
                Toast.makeText(fragment.getContext(), fragment.getString(R.string.deleted_successfully), 0).show();
                return unitValue;
        }
    }
}
