/*
 * Groups the playlist screen's small follow-up steps into one no-argument callback chosen by mode.
 * Mode 0 handles a back press and mode 1 returns the navigation controller. Modes 3, 4 and 6
 * redraw the song list. Mode 5 announces the selected song as deleted, asks the view model to
 * remove it from playlists and shows a confirmation. Modes 2 and 7, and any other mode, post the
 * selected song to removedFavourite when the open playlist's name checks against Favourite. Mode 5
 * passes a mode 7 instance as the completion callback for that removal.
 */
package app.ui.callbacks;

import androidx.navigation.fragment.NavHostFragment;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

public final class PlayListActions implements Function0 {
    public final int mode;

    public final PlayListDisplayFragment fragment;

    public PlayListActions(PlayListDisplayFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;

        RecyclerView.Adapter songAdapter;

        switch (this.mode) {

            case 0:
                int index = PlayListDisplayFragment.INITIAL_POSITION;

                PlayListDisplayFragment fragment = this.fragment;

                Object open = fragment.getViewModel().getPlaylistSelectionMode().getValue();

                boolean isTrue = dg1.c(open, Boolean.TRUE);

                // Back press leaves selection mode first, otherwise navigates back
                if (isTrue) {
                    fragment.getViewModel().getPlaylistSelectionMode().setValue(Boolean.FALSE);
                } else {
                    fragment.getSharedState().popBackStack();
                }
                // Mode 0 returns Boolean.TRUE and mode 1 the navigation controller; every other
                // mode returns Unit.
                return Boolean.TRUE;


            case 1:
                int zero = PlayListDisplayFragment.INITIAL_POSITION;

                fragment = this.fragment;

                return NavHostFragment.findNavController(fragment);

            case 3:
                songAdapter = this.fragment.songAdapter;
                if (songAdapter != null) {
                    songAdapter.notifyDataSetChanged();
                }
                break;


            case 4:
                songAdapter = this.fragment.songAdapter;
                if (songAdapter != null) {
                    songAdapter.notifyDataSetChanged();
                }
                break;

            case 5:
                zero = PlayListDisplayFragment.INITIAL_POSITION;
                fragment = this.fragment;

                // Posted before removal is requested and whether or not a song is selected, so a
                // null selectedSong is posted as it is.
                fragment.getViewModel().getDeletedSong().postValue(fragment.selectedSong);

                MusicItem selected = fragment.selectedSong;
                if (selected != null) {
                    // The mode 7 instance goes to the view model as the step to run after removal.
                    fragment.getViewModel().removeSongFromPlaylists(selected, new PlayListActions(fragment, 7));
                }

                // The toast is shown even when no song is selected, since it sits outside the null
                // check.
                Toast.makeText(
                        fragment.getContext(),
                        fragment.getString(R.string.deleted_successfully),
                        Toast.LENGTH_SHORT
                ).show();

                break;


            case 6:
                songAdapter = this.fragment.songAdapter;
                if (songAdapter != null) {
                    songAdapter.notifyDataSetChanged();
                }
                break;


            case 2:
                fragment = this.fragment;

                PlayListItem playlistItem = fragment.playlistItem;

                String name = (playlistItem != null) ? playlistItem.getName() : null;
                // The open playlist's name is checked against Favourite; with no playlist set the
                // name is null.
                boolean isFavourite = dg1.c(name, "Favourite");

                if (isFavourite) {
                    // removedFavourite holds a MutableLiveData as its value, and the selected song
                    // is posted into that inner holder.
                    androidx.lifecycle.MutableLiveData updatedList = (androidx.lifecycle.MutableLiveData) fragment.getViewModel().removedFavourite.getValue();

                    updatedList.postValue(fragment.selectedSong);
                }
                break;


            case 7:
                fragment = this.fragment;

                playlistItem = fragment.playlistItem;

                name = (playlistItem != null) ? playlistItem.getName() : null;
                isFavourite = dg1.c(name, "Favourite");

                if (isFavourite) {
                    androidx.lifecycle.MutableLiveData updatedList = (androidx.lifecycle.MutableLiveData) fragment.getViewModel().removedFavourite.getValue();

                    updatedList.postValue(fragment.selectedSong);
                }
                break;


            default:
                fragment = this.fragment;

                playlistItem = fragment.playlistItem;

                name = (playlistItem != null) ? playlistItem.getName() : null;
                isFavourite = dg1.c(name, "Favourite");

                if (isFavourite) {
                    androidx.lifecycle.MutableLiveData updatedList = (androidx.lifecycle.MutableLiveData) fragment.getViewModel().removedFavourite.getValue();

                    updatedList.postValue(fragment.selectedSong);
                }
                break;
        }

        return unit;
    }
}
