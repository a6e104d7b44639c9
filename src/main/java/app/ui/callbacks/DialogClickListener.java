/*
 * Routes one click to one of five behaviours chosen by caseIndex, and reads its four Object slots
 * with a different meaning in each case. Cases 0 to 2 tag an album item as album, artist or
 * folder. They pass the songs that MusicViewModel.getSongsForAlbum returns for it to
 * AppUtilsKt.shareSongs, then dismiss the popup. Case 3 turns a TimePicker's hours and minutes
 * into milliseconds for the sleep timer. Any other index saves the checked positions of two radio
 * groups and reports them to a callback. Each slot must hold the type its case casts to, or
 * onClick throws ClassCastException.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.android.gms.internal.ads.dg1;

import app.databinding.SleepTimerDialogBinding;
import kotlin.jvm.functions.Function2;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import app.util.AppUtilsKt;
import app.viewmodel.MusicViewModel;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Every value other than 0 to 3 takes the default branch.
     */
    public final int caseIndex;
    /**
     * The four slots are untyped so that one class serves every case. Only the casts in the
     * matching branch give them meaning, so the caller must pass them in that order.
     */
    public final Object dataA;
    public final Object dataB;
    public final Object dataC;
    public final Object dataD;

    public DialogClickListener(Object dataA, Object dataB, Object dataC, Object dataD, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dataA = dataA;
        this.dataB = dataB;
        this.dataC = dataC;
        this.dataD = dataD;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0: {
                AlbumItem albumItem = (AlbumItem) dataA;
                Context context = (Context) dataB;
                AlbumListFragment func = (AlbumListFragment) dataC;
                PopupWindow popupWindow = (PopupWindow) dataD;
                int state = AlbumListFragment.INITIAL_STATE;
                // The type is written onto the item before the item is passed to getSongsForAlbum.
                // Cases 1 and 2 differ from this one only in the tag and the fragment type.
                albumItem.setAlbumType("album");
                func.getViewModel();
                AppUtilsKt.shareSongs(context, MusicViewModel.getSongsForAlbum(albumItem));
                popupWindow.dismiss();
                return;
            }
            case 1: {
                AlbumItem albumItem = (AlbumItem) dataA;
                Context context = (Context) dataB;
                ArtistsFragment func2 = (ArtistsFragment) dataC;
                PopupWindow popupWindow = (PopupWindow) dataD;
                int state = ArtistsFragment.INITIAL_STATE;
                albumItem.setAlbumType("artist");
                func2.getViewModel();
                AppUtilsKt.shareSongs(context, MusicViewModel.getSongsForAlbum(albumItem));
                popupWindow.dismiss();
                return;
            }
            case 2: {
                AlbumItem albumItem = (AlbumItem) dataA;
                Context context = (Context) dataB;
                AlbumFragment func3 = (AlbumFragment) dataC;
                PopupWindow popupWindow = (PopupWindow) dataD;
                int state = AlbumFragment.INITIAL_STATE;
                albumItem.setAlbumType("folder");
                func3.getViewModel();
                AppUtilsKt.shareSongs(context, MusicViewModel.getSongsForAlbum(albumItem));
                popupWindow.dismiss();
                return;
            }
            case 3: {
                SleepTimerDialogBinding binding = (SleepTimerDialogBinding) dataA;
                MusicViewModel viewModel = (MusicViewModel) dataB;
                TextView textView = (TextView) dataC;
                Dialog dialog = (Dialog) dataD;
                // A NumberFormatException skips the remaining steps, so the dialog stays open and
                // the timer is not started.
                try {
                    int hour = ((TimePicker) binding.timePicker).getHour();
                    // Minutes and hours are widened to long before multiplying. For 1 h 30 min
                    // this gives 30 × 60000 + 1 × 3600000 = 5400000 ms, and a picker at 0:00
                    // yields 0.
                    long totalMilli = (long) ((TimePicker) binding.timePicker).getMinute() * 60000 + (long) hour * 3600000;
                    Log.d("sleepTimerDialog", "totalMilli: " + totalMilli);
                    MusicPlayer musicPlayer = viewModel.musicPlayer;
                    // Without a player the timer is not started, but the label is still shown and
                    // the dialog still closes.
                    if (musicPlayer != null) {
                        musicPlayer.startSleepTimer(totalMilli);
                    }
                    if (textView != null) {
                        textView.setVisibility(View.VISIBLE);
                    }
                    dialog.dismiss();
                } catch (NumberFormatException e) {
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog) dataA;
                RadioGroup firstGroup = (RadioGroup) dataB;
                RadioGroup secondGroup = (RadioGroup) dataC;
                Function2 func4 = (Function2) dataD;
                // The checked button is looked up through the dialog. Its position comes from
                // indexOfChild, which counts every child of the group, so children that are not
                // buttons shift the index.
                View view_obtained = dialog.findViewById(firstGroup.getCheckedRadioButtonId());
                dg1.p(view_obtained, "findViewById(...)");
                int idxFirst = firstGroup.indexOfChild((RadioButton) view_obtained);
                View view_later = dialog.findViewById(secondGroup.getCheckedRadioButtonId());
                dg1.p(view_later, "findViewById(...)");
                int idxLast = secondGroup.indexOfChild((RadioButton) view_later);
                // Each index is written with its own editor and apply, which writes
                // asynchronously. If AppUtilsKt.prefs is null both writes are skipped, but the
                // callback still runs.
                SharedPreferences pref_get = AppUtilsKt.prefs;
                SharedPreferences.Editor edit2 = null;
                SharedPreferences.Editor edit1;
                if (pref_get != null) {
                    edit1 = pref_get.edit();
                } else {
                    edit1 = null;
                }
                if (edit1 != null) {
                    edit1.putInt("firstSelectedIdx", idxFirst);
                }
                if (edit1 != null) {
                    edit1.apply();
                }
                SharedPreferences pref_get2 = AppUtilsKt.prefs;
                if (pref_get2 != null) {
                    edit2 = pref_get2.edit();
                }
                if (edit2 != null) {
                    edit2.putInt("secondSelectedIdx", idxLast);
                }
                if (edit2 != null) {
                    edit2.apply();
                }
                // The callback gets the same two indices that were saved, and it runs before the
                // dialog is dismissed.
                func4.invoke(idxFirst, idxLast);
                dialog.dismiss();
                return;
            }
        }
    }
}
