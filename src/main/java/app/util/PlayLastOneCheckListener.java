/*
 * Saves the checked state of a compound button under the "playLastOne" key in the shared
 * AppUtilsKt.prefs each time it changes.
 */
package app.util;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.CompoundButton;

public final class PlayLastOneCheckListener implements CompoundButton.OnCheckedChangeListener {
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        Log.d("sleepTimerDialog", "sleepTimerDialog: " + z);
        SharedPreferences sharedPreferences = AppUtilsKt.prefs;
        // If prefs is still null, the change is logged but not saved. apply writes asynchronously,
        // so the method returns before the disk write finishes.
        SharedPreferences.Editor edit = sharedPreferences != null ? sharedPreferences.edit() : null;
        if (edit != null) {
            edit.putBoolean("playLastOne", z);
        }
        if (edit != null) {
            edit.apply();
        }
    }
}
