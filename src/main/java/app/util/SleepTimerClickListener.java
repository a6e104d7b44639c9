/*
 * Turns off the sleep timer from a dialog. It cancels the timer on the view model's MusicPlayer,
 * posts an empty string to the player's update-timer LiveData so observers clear the countdown
 * text, and dismisses the dialog. Both id values do the same.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

import app.viewmodel.MusicViewModel;

/** Click listener that cancels the player's sleep timer, clears the timer text and dismisses the dialog. */
public final class SleepTimerClickListener implements View.OnClickListener {
    public final int id;
    public final MusicViewModel playerHolder;
    public final Dialog dialog;

    public SleepTimerClickListener(MusicViewModel musicViewModel, Dialog dialog, int i) {
        this.id = i;
        this.playerHolder = musicViewModel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view2) {
        int id = this.id;
        Dialog dialog2 = this.dialog;
        MusicViewModel musicViewModel = this.playerHolder;
        switch (id) {
            case 0:
                MusicPlayer musicPlayer = musicViewModel.musicPlayer;
                // When the view model has no player, the timer steps are skipped.
                if (musicPlayer != null) {
                    musicPlayer.cancelTimer();
                }
                MusicPlayer musicPlayer2 = musicViewModel.musicPlayer;
                if (musicPlayer2 != null) {
                    MutableLiveData updateTimer = musicPlayer2.getUpdateTimer();
                    if (updateTimer != null) {
                        // postValue, unlike setValue, can be called from any thread. Observers
                        // receive the empty string later on the main thread.
                        updateTimer.postValue("");
                    }
                }
                // The dialog is dismissed in every case, even when no player exists.
                dialog2.dismiss();
                return;
            default:
                MusicPlayer musicPlayer3 = musicViewModel.musicPlayer;
                if (musicPlayer3 != null) {
                    musicPlayer3.cancelTimer();
                }
                MusicPlayer musicPlayer4 = musicViewModel.musicPlayer;
                if (musicPlayer4 != null) {
                    MutableLiveData updateTimer2 = musicPlayer4.getUpdateTimer();
                    if (updateTimer2 != null) {
                        updateTimer2.postValue("");
                    }
                }
                dialog2.dismiss();
                return;
        }
    }
}
