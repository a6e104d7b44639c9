/*
 * Application start-up builds the media query holder and then launches an initialisation coroutine
 * on the IO dispatcher.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp;

import android.app.Application;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import app.startup.AppInitCoroutine;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

import media.DialogInputHolder;

import kotlinx.coroutines.Dispatchers;

public final class AudioPlayerApplication extends Application {
    public MusicPlayer musicPlayer;
    public DialogInputHolder mediaQuery;

    public final MusicPlayer getMusicPlayer() {
        MusicPlayer musicPlayer = this.musicPlayer;
        if (musicPlayer != null) {
            return musicPlayer;
        }
        // When musicPlayer is still null, no value is returned and the path ends in the throw
        // below, so callers must wait until it has been assigned.
        dg1.j0("musicPlayer");
        throw null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        Log.d("onStartApp", "onCreate");

        DialogInputHolder mediaQuery = new DialogInputHolder();
        mediaQuery.application = this;
        mediaQuery.items = new ArrayList<>();
        // SDK 28 and below use _display_name; from SDK 29 on, bucket_display_name is chosen.
        mediaQuery.displayNameColumn = Build.VERSION.SDK_INT <= 28 ? "_display_name" : "bucket_display_name";
        this.mediaQuery = mediaQuery;

        // The start-up work runs off the main thread, so onCreate returns without waiting, and
        // mediaQuery is already assigned before this call.
        dg1.N(ff1.a(Dispatchers.getIO()), null, null, new AppInitCoroutine(this, null), 3);
    }
}
