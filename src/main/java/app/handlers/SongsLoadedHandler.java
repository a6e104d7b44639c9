package app.handlers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import app.albums.MusicItemDao;
import app.music.playlist.PlaylistRepository;
import app.ui.DashboardAction;
import app.viewmodel.MusicViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * Runs once the scanned songs are stored (kind 1): reads the stored songs back and hands them on
 * the main thread to DashboardAction's song-list branch, which posts them to the view model's
 * playlist, hands them to onLoaded and loads the library. Without a repository or its DAO nothing
 * is handed on.
 */
public final class SongsLoadedHandler implements Function0 {
    public final MusicViewModel viewModel;
    public final LifecycleOwner owner;
    public final Function1 onLoaded;
    public final Context context;
    public final int kind;

    public SongsLoadedHandler(MusicViewModel viewModel, LifecycleOwner owner, Function1 onLoaded, Context context, int kind) {
        this.viewModel = viewModel;
        this.owner = owner;
        this.onLoaded = onLoaded;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        PlaylistRepository repository = PlaylistRepository.instance;
        MusicItemDao dao = repository != null ? repository.musicItemDao : null;
        if (dao != null) {
            List<MusicItem> songs = dao.getAllSongs();
            new Handler(Looper.getMainLooper()).post(() -> new DashboardAction(this.viewModel, this.onLoaded, this.context, 4).invoke(songs));
        }
        return Unit.INSTANCE;
    }
}
