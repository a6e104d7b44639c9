/*
 * A click listener for SongsSelectionFragment with two behaviours chosen by kind. Kind 0 collects
 * the songs marked selected in the adapter and passes them, with the current playlist's name, to
 * the view model's observeSongs. It also passes a SongsSelectionAction of kind 2, which clears the
 * now-playing flag and pops the back stack. Any other kind only pops the back stack.
 */
package app.ui.callbacks;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.adapter.SongsSelectionAdapter;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsSelectionFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class SongsSelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final SongsSelectionFragment fragment;

    public SongsSelectionClickListener(SongsSelectionFragment songsSelectionFragment, int i) {
        this.kind = i;
        this.fragment = songsSelectionFragment;
    }

    @Override
    public final void onClick(View view) {
        List list;
        int i = this.kind;
        SongsSelectionFragment songsSelectionFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = SongsSelectionFragment.DEFAULT_INDEX;
                androidx.fragment.app.FragmentActivity activity = songsSelectionFragment.getActivity();
                // The activity and its fragment manager must both be present, otherwise the click is
                // ignored.
                if (activity != null && activity.getSupportFragmentManager() != null) {
                    // Without a target playlist the click does nothing.
                    PlayListItem playListItem = songsSelectionFragment.playlistItem;
                    if (playListItem != null) {
                        SongsSelectionAdapter songsSelectionAdapter = songsSelectionFragment.adapter;
                        List<MusicItem> list2 = songsSelectionAdapter != null ? songsSelectionAdapter.items : null;
                        // A null adapter or item list gives a null list and the click ends. An
                        // adapter with no selected songs still gives an empty list, which is
                        // passed on.
                        if (list2 != null) {
                            Iterable iterable = (Iterable) list2;
                            ArrayList arrayList = new ArrayList();
                            for (Object obj : iterable) {
                                if (((MusicItem) obj).isSelected()) {
                                    arrayList.add(obj);
                                }
                            }
                            list = arrayList;
                        } else {
                            list = null;
                        }
                        if (list != null) {
                            // requireContext is used here without a null check, and it throws if
                            // the fragment is not attached.
                            songsSelectionFragment.getViewModel().observeSongs(songsSelectionFragment.requireContext(), playListItem.getName(), list, songsSelectionFragment.getViewLifecycleOwner(), new SongsSelectionAction(songsSelectionFragment, 2));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                int i4 = SongsSelectionFragment.DEFAULT_INDEX;
                // Any kind other than 0 only pops the back stack, looking up the controller afresh
                // instead of using lazyArgs.
                androidx.navigation.fragment.NavHostFragment.findNavController(songsSelectionFragment).popBackStack();
                return;
        }
    }
}
