package menus;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.util.AppUtilsKt;
import app.viewmodel.MusicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

/**
 * Takes the name entered in the create-playlist dialog (kind 4, owner the playlist screen): an
 * empty name is refused with a message, any other is saved as a new empty playlist.
 */
public final class PlaylistActions implements Function1 {
    public final int kind;
    public final Object owner;

    public PlaylistActions(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        String name = (String) value;
        Fragment fragment = (Fragment) this.owner;
        Context context = fragment.requireContext();
        if (name.length() > 0) {
            MusicViewModel viewModel = new ViewModelProvider(fragment.requireActivity()).get(MusicViewModel.class);
            viewModel.loadPlaylist(new PlayListItem(name, "", 0, null, null), () -> Unit.INSTANCE);
        } else {
            AppUtilsKt.showToast(context, context.getString(R.string.playlist_name_must_not_be_empty));
        }
        return Unit.INSTANCE;
    }
}
