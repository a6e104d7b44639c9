/*
 * Preset buttons for a sleep-timer dialog. Each click passes one fixed value to
 * AppUtilsKt.setTimerPicker for the stored binding, and the variant chooses the value.
 */
package app.util;

import android.view.View;

import app.databinding.SleepTimerDialogBinding;

public final class SleepTimerClickListener2 implements View.OnClickListener {

    public final int variant;
    public final SleepTimerDialogBinding target;

    public SleepTimerClickListener2(SleepTimerDialogBinding sleepTimerDialogBinding, int i) {
        this.variant = i;
        this.target = sleepTimerDialogBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                SleepTimerDialogBinding sleepTimerDialogBinding = this.target;
                // Variant 0 passes 600000. Variants 1 and 2 pass two and three times that (1200000
                // and 1800000), and any other variant passes six times that (3600000), so an
                // unknown variant gets the largest preset.
                AppUtilsKt.setTimerPicker(sleepTimerDialogBinding, 600000L);
                return;
            case 1:
                SleepTimerDialogBinding sleepTimerDialogBinding2 = this.target;
                AppUtilsKt.setTimerPicker(sleepTimerDialogBinding2, 1200000L);
                return;
            case 2:
                SleepTimerDialogBinding sleepTimerDialogBinding3 = this.target;
                AppUtilsKt.setTimerPicker(sleepTimerDialogBinding3, 1800000L);
                return;
            default:
                SleepTimerDialogBinding sleepTimerDialogBinding4 = this.target;
                AppUtilsKt.setTimerPicker(sleepTimerDialogBinding4, 3600000L);
                return;
        }
    }
}
