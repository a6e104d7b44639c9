/*
 * Builds one of three view models for ViewModelProvider, chosen by which constructor made the
 * factory. Each constructor stores its single argument with a type code, and create casts that
 * argument back to the type its view model needs. Asking for a class that doesn't match the code
 * throws IllegalArgumentException.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import media.DialogInputHolder;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    public final Object argument;
    // Selects which view model is built: 0 music, 1 videos, 2 display songs.
    public final int type;

    public ViewModelFactory(Application application) {
        this.type = 2;
        this.argument = application;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        switch (this.type) {
            case 0:
                // This check passes when modelClass is MusicViewModel or a supertype of it, such
                // as ViewModel. A factory built from a MusicPlayer that is asked for
                // VideosViewModel throws.
                if (modelClass.isAssignableFrom(MusicViewModel.class)) {
                    return new MusicViewModel((MusicPlayer) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            case 1:
                if (modelClass.isAssignableFrom(VideosViewModel.class)) {
                    return new VideosViewModel((DialogInputHolder) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
            // Only the Application constructor sets type 2, so it is the one that reaches this
            // branch.
            default:
                if (modelClass.isAssignableFrom(DisplaySongsViewModel.class)) {
                    return new DisplaySongsViewModel((Application) this.argument);
                }
                throw new IllegalArgumentException("Unknown ViewModel class");
        }
    }

    public ViewModelFactory(MusicPlayer musicPlayer) {
        this.type = 0;
        this.argument = musicPlayer;
    }

    public ViewModelFactory(DialogInputHolder inputHolder) {
        this.type = 1;
        this.argument = inputHolder;
    }
}
