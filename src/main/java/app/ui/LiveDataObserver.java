/*
 * Serves three kinds of LiveData in one Observer class, with $method deciding what target is and
 * how each emitted value is handled. Mode 0 tracks the music service binder for a dashboard, and
 * mode 1 copies a PlayListItem into an AddToPlayListDialogFragment. Any other number forwards a
 * song list to a Function1.
 */
package app.ui;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicService;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

import kotlin.jvm.functions.Function1;
import app.ui.callbacks.AddToPlayListDialogFragment;

public final class LiveDataObserver implements Observer {
    public final int $method;
    public final Object target;


    public LiveDataObserver(int i, Object obj) {
        this.$method = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        Object owner = this.target;
        switch (this.$method) {
            case 0:
                DashboardActivity activity = (DashboardActivity) owner;
                boolean z = DashboardActivity.openedWithFile;
                MusicService.LocalBinder localBinder = (MusicService.LocalBinder) obj;
                // A null emission means no service is bound and only produces a log line. A
                // non-null binder is logged and asked for its instance.
                if (localBinder == null) {
                    Log.d("playerBinder", "not bound service.");
                    break;
                } else {
                    Log.d("playerBinder", "bound to service.");
                    localBinder.getInstance();
                    activity.getClass();
                    break;
                }
            case 1:
                AddToPlayListDialogFragment fragment = (AddToPlayListDialogFragment) owner;
                int i = AddToPlayListDialogFragment.DEFAULT_MODE;
                PlayListItem playListItem = (PlayListItem) obj;
                dg1.q(playListItem, "playListItem");
                fragment.playListItem = playListItem;
                break;
            default:
                Function1 callback = (Function1) owner;
                // The list must be non-null, because its size is logged before it is passed on to
                // the callback unchanged.
                List list = (List) obj;
                Log.d("getMusicListFromDB", "size: " + list.size());
                callback.invoke(list);
                break;
        }
    }
}
