/*
 * Packs several no-argument FavoriteFragment actions into one Function0, with the action picked by
 * the index stored at construction. invoke reads the fragment's fields only when it runs, so it
 * sees the adapter and selectedItem as they are at that moment. Callers that take the returned
 * value get a NavController from index 0 and the unit value from every other index.
 */
package app.ui.callbacks;

import android.content.Context;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;

/**
 * Callbacks chosen by index. 0 returns the fragment's NavController; 1 calls d on adapter when
 * present; any other value reports selectedItem as deleted and shows a toast. Every branch but 0
 * returns the unit value.
 */
public final class FavoriteDeleteCallback implements Function0 {
    /**
     * Fixed per instance, so each callback object only ever runs one branch of invoke.
     */
    public final int index;
    public final FavoriteFragment fragment;

    public FavoriteDeleteCallback(FavoriteFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        int i = this.index;
        FavoriteFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = FavoriteFragment.DEFAULT_INDEX;
                return NavHostFragment.findNavController(fragment);
            case 1:
                // If the adapter is still null, this branch does nothing and still returns the
                // unit value.
                RecyclerView.Adapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    // Rebinds every visible row, because this callback knows no item positions.
                    listAdapter.notifyDataSetChanged();
                    return unitValue;
                }
                return unitValue;
            default:
                int i3 = FavoriteFragment.DEFAULT_INDEX;
                // postValue queues the change for the main thread, so observers of getDeletedItem
                // receive selectedItem after this call returns.
                fragment.getViewModel().getDeletedItem().postValue(fragment.selectedItem);
                Context context = fragment.getContext();
                Context context2 = fragment.getContext();
                // If the fragment is detached, context2 is null and the toast text becomes null.
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, context2 != null ? context2.getString(R.string.deleted_successfully) : null, 0).show();
                return unitValue;
        }
    }
}
