package app.ui.callbacks;

import android.media.RingtoneManager;
import android.view.View;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

/**
 * A row of the set-as-ringtone dialog: kind 0 makes the dialog's song the phone ringtone, 1 the
 * alarm sound, 2 the notification sound; the dialog then closes.
 */
public final class RingtoneClickListener implements View.OnClickListener {
    public final SetRingtoneDialogFragment fragment;
    public final int kind;

    public RingtoneClickListener(SetRingtoneDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        int ringtoneType;
        switch (this.kind) {
            case 0:
                ringtoneType = RingtoneManager.TYPE_RINGTONE;
                break;
            case 1:
                ringtoneType = RingtoneManager.TYPE_ALARM;
                break;
            default:
                ringtoneType = RingtoneManager.TYPE_NOTIFICATION;
        }
        MusicItem item = this.fragment.selectedItem;
        if (item != null) {
            this.fragment.setCustomRingtone(this.fragment.requireContext(), ringtoneType, item.getPath());
        }
        this.fragment.dismiss();
    }
}
