/*
 * Wraps one of several follow-up steps for the all-songs screen as a no-argument callback, and the
 * mode given at construction picks the step. Mode 0 returns the screen's navigation controller.
 * Mode 2 announces the current song as deleted and shows a short confirmation. Every other mode
 * switches song selection mode off.
 */
package app.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;
import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class DeleteCompleteAction implements Function0 {
    public final int mode;

    public final AllSongsFragment fragment;

    public DeleteCompleteAction(AllSongsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;
        AllSongsFragment fragment;

        // Only mode 0 returns something other than Unit.
        switch (this.mode) {
            case 0:
                int zero = AllSongsFragment.ZERO;
                fragment = this.fragment;

                return NavHostFragment.findNavController(fragment);

            case 2:
                zero = AllSongsFragment.ZERO;
                fragment = this.fragment;

                // postValue hands the song to observers later on the main thread, so this step
                // also works when invoked off it.
                fragment.getViewModel().getDeletedSong().postValue(fragment.currentSong);

                String message = fragment.getString(R.string.deleted_successfully);
                Context context = fragment.getContext();

                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                break;

            default:
                zero = AllSongsFragment.ZERO;
                fragment = this.fragment;

                fragment.getViewModel().getSongsSelectionMode().setValue(Boolean.FALSE);
        }

        return unit;
    }
}
