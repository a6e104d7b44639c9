package q;

import android.widget.LinearLayout;

/**
 * Views of the set-ringtone dialog (fragment_set_ring_tone_dialog_list_dialog), looked up by
 * SetRingtoneDialogFragment. The root LinearLayout fills both root and container.
 */
public final class DialogInputHolder {
    public final LinearLayout root;
    public final LinearLayout alarmRingtone;
    public final LinearLayout notificationRingtone;
    public final LinearLayout container;
    public final LinearLayout phoneRingtone;

    public DialogInputHolder(LinearLayout root, LinearLayout alarmRingtone, LinearLayout notificationRingtone, LinearLayout container, LinearLayout phoneRingtone) {
        this.root = root;
        this.alarmRingtone = alarmRingtone;
        this.notificationRingtone = notificationRingtone;
        this.container = container;
        this.phoneRingtone = phoneRingtone;
    }
}
