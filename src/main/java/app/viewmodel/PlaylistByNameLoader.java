/*
 * A suspend block that looks up a playlist by name and returns the repository's LiveData for it.
 * The shared PlaylistRepository instance is created if needed, and null is returned when no DAO is
 * available.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import app.albums.AlbumsBinding;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import app.music.playlist.PlaylistRepository;

public final class PlaylistByNameLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String playlistName;

    public PlaylistByNameLoader(final String playlistName, final Continuation continuation) {
        super(2, continuation);
        this.playlistName = playlistName;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(o);
        // The shared repository is created on first use, so later lookups reuse the same instance
        // and DAO.
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = new PlaylistRepository();
        }
        final PlaylistRepository instance = PlaylistRepository.instance;
        LiveData byName = null;
        if (instance != null) {
            final String playlistName = this.playlistName;
            dg1.q((Object)playlistName, "playlistName");
            final AlbumsBinding playlistDao = instance.playlistDao;
            // With no DAO present the result stays null, so callers must handle a null LiveData.
            if (playlistDao != null) {
                byName = playlistDao.findByName(playlistName);
            }
        }
        // The returned LiveData only describes the query; its value arrives later through
        // observers.
        return byName;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new PlaylistByNameLoader(this.playlistName, continuation);
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // The lookup result is passed through, so the caller receives the LiveData or null.
        return ((PlaylistByNameLoader)this.create((Object)p0, (Continuation)p1)).invokeSuspend(Unit.INSTANCE);
    }
}
