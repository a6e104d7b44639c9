/*
 * Handles two clicks on the song list screen, chosen by the mode fixed at construction. Mode 0
 * pops the activity's fragment back stack, and any other mode opens the sorting dialog.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.coroutines.flow.SwitchLambda;
import app.util.AppUtilsKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;

public final class SongsDisplayClickListener implements View.OnClickListener {
    public final int switching_field;
    public final SongsDisplayFragment fragment;

    public SongsDisplayClickListener(SongsDisplayFragment songsDisplayFragment, int mode) {
        this.switching_field = mode;
        this.fragment = songsDisplayFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.switching_field;
        SongsDisplayFragment songsDisplayFragment = this.fragment;
        switch (mode) {
            case 0: {
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                // When the fragment is detached there is no activity, so the click does nothing.
                FragmentActivity activity = songsDisplayFragment.getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        fragmentManager.popBackStack();
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                Context context = songsDisplayFragment.getContext();
                if (context != null) {
                    // The sorting choice comes back through a SwitchLambda in mode 5 bound to this
                    // fragment, passed as a Function2; with no context, no dialog is shown.
                    AppUtilsKt.showSortingDialog(context, (kotlin.jvm.functions.Function2) new SwitchLambda(5, songsDisplayFragment));
                    return;
                }
                return;
            }
        }
    }
}
