/*
 * One click listener type for the buttons of a WidgetsFragment, with the button chosen by the
 * index given at construction. Each click re-reads index and calls back into the fragment: either
 * requestPinWidget with one widget provider class, or a pop of the activity's back stack to leave
 * the screen. The listener keeps no state of its own beyond the two fields.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.WidgetsFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets1;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets2;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets3;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets4;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets5;

/**
 * Index 0 to 4 asks requestPinWidget to pin Widgets1 to Widgets5 in order. Any other index pops the back stack
 * of the activity's fragment manager, and only when both exist.
 */
public final class WidgetsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 4 pick a widget class; any other value acts as the back action.
     */
    public final int index;
    public final WidgetsFragment fragment;

    public WidgetsClickListener(WidgetsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        WidgetsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = WidgetsFragment.DEFAULT_TAB;
                // Only the provider class is passed; requestPinWidget decides how the pin request
                // is made.
                fragment.requestPinWidget(Widgets1.class);
                break;
            case 1:
                int i3 = WidgetsFragment.DEFAULT_TAB;
                fragment.requestPinWidget(Widgets2.class);
                break;
            case 2:
                int i4 = WidgetsFragment.DEFAULT_TAB;
                fragment.requestPinWidget(Widgets3.class);
                break;
            case 3:
                int i5 = WidgetsFragment.DEFAULT_TAB;
                fragment.requestPinWidget(Widgets4.class);
                break;
            case 4:
                int i6 = WidgetsFragment.DEFAULT_TAB;
                fragment.requestPinWidget(Widgets5.class);
                break;
            default:
                int i7 = WidgetsFragment.DEFAULT_TAB;
                // A detached fragment has no activity, so the back click is ignored.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    if (manager != null) {
                        // The pop is queued on the FragmentManager and runs after onClick returns.
                        manager.popBackStack();
                    }
                } else {
                    return;
                }
                break;
        }
    }
}
