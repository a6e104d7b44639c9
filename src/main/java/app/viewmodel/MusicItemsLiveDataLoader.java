/*
 * Returns a Room LiveData over the whole MusicItems table, taken from the DAO of the shared
 * PlaylistRepository, or null when the repository or its DAO is missing. The query does not run
 * here: Room's invalidation tracker runs the DatabaseTask when the LiveData becomes active and
 * again after changes to MusicItems. invoke builds a fresh instance via create and runs
 * invokeSuspend straight through.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.google.android.gms.internal.ads.ff1;

import app.albums.MusicItemDao;
import kotlin.jvm.functions.Function2;
import app.music.playlist.PlaylistRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.db.DatabaseTask;
import kotlinx.coroutines.CoroutineScope;

public final class MusicItemsLiveDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public MusicItemsLiveDataLoader(int i10, Continuation continuation) {
        super(i10, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MusicItemsLiveDataLoader(2, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((MusicItemsLiveDataLoader) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlaylistRepository repository;
        LiveData liveData = null;
        MusicItemDao musicItemDao;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // Creates the shared repository on first use and stores it in the static field, so later
        // runs reuse it.
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = new PlaylistRepository();
        }
        repository = PlaylistRepository.instance;
        if (repository != null) {
            musicItemDao = repository.musicItemDao;
            if (musicItemDao != null) {
                // The query has no bind arguments, hence 0. The table name passed next is what
                // Room watches for changes, and false means the task is not wrapped in a
                // transaction.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM MusicItems", 0);
                liveData = ((RoomDatabase) musicItemDao.database).getInvalidationTracker()
                        .createLiveData(new String[]{"MusicItems"}, false, new DatabaseTask(musicItemDao, query, 11));
            }
        }
        return liveData;
    }
}
