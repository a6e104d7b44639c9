/*
 * Reacts to a change of sort type in a radio group. It stores the chosen type under the
 * "SORTING_SELECTED_TYPE" preference key and relabels the first two children of the stored group
 * with matching direction texts. The ids date, name, size and length map to the strings "date",
 * "name", "size" and "length". Any other id changes nothing beyond the log line. The group passed
 * to the callback supplies only the checked id, while the relabelled buttons come from the group
 * given to the constructor.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.internal.ads.dg1;

import app.logging.LogHelper;
import androidx.core.view.ViewGroupKt;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class SortingRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Group whose first two children are relabelled, and both must be RadioButton.
     */
    public final RadioGroup group;
    public final Context context;

    public SortingRadioListener(RadioGroup radioGroup, Context context) {
        this.group = radioGroup;
        this.context = context;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        LogHelper.log("sortingDialog: ", i, "firstRadioGroup");
        dg1.m(this.group);
        // ViewGroupKt.get throws IndexOutOfBoundsException if the group has fewer than two
        // children, and the casts throw ClassCastException for other view types. Both children are
        // read before the id is checked, so even an unknown id can fail here.
        RadioButton radioButton = (RadioButton) ViewGroupKt.get(this.group, 0);
        RadioButton radioButton2 = (RadioButton) ViewGroupKt.get(this.group, 1);
        // The editor stays null when AppUtilsKt.prefs is null. In that case nothing is saved, but
        // the labels below are still updated.
        SharedPreferences.Editor editor = null;
        Context context = this.context;
        // Example: checking the date button stores "date", then the first child reads "from new to
        // old" and the second "from old to new".
        if (i == R.id.date) {
            Log.d("onRadioButtonClicked", "id: date");
            SharedPreferences sharedPreferences2 = AppUtilsKt.prefs;
            SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (edit != null) {
                edit.putString("SORTING_SELECTED_TYPE", "date");
            }
            if (edit != null) {
                edit.apply();
            }
            // For all four types the first child gets the first direction (new to old, A to Z, big
            // to small, long to short) and the second child gets its reverse.
            radioButton.setText(context.getString(R.string.from_new_to_old));
            radioButton2.setText(context.getString(R.string.from_old_to_new));
            return;
        }
        if (i == R.id.name) {
            Log.d("onRadioButtonClicked", "id: name");
            SharedPreferences sharedPreferences3 = AppUtilsKt.prefs;
            SharedPreferences.Editor edit2 = sharedPreferences3 != null ? sharedPreferences3.edit() : null;
            if (edit2 != null) {
                edit2.putString("SORTING_SELECTED_TYPE", "name");
            }
            if (edit2 != null) {
                edit2.apply();
            }
            radioButton.setText(context.getString(R.string.from_a_to_z));
            radioButton2.setText(context.getString(R.string.from_z_to_a));
            return;
        }
        if (i == R.id.size) {
            Log.d("onRadioButtonClicked", "id: size");
            SharedPreferences sharedPreferences4 = AppUtilsKt.prefs;
            SharedPreferences.Editor edit3 = sharedPreferences4 != null ? sharedPreferences4.edit() : null;
            if (edit3 != null) {
                edit3.putString("SORTING_SELECTED_TYPE", "size");
            }
            if (edit3 != null) {
                edit3.apply();
            }
            radioButton.setText(context.getString(R.string.from_big_to_small));
            radioButton2.setText(context.getString(R.string.from_small_to_big));
            return;
        }
        // Length is the last case and has no return. An id matching none of the four reaches the
        // end of the method without saving or relabelling.
        if (i == R.id.length) {
            Log.d("onRadioButtonClicked", "id: length");
            SharedPreferences sharedPreferences5 = AppUtilsKt.prefs;
            if (sharedPreferences5 != null) {
                editor = sharedPreferences5.edit();
            }
            if (editor != null) {
                editor.putString("SORTING_SELECTED_TYPE", "length");
            }
            if (editor != null) {
                editor.apply();
            }
            radioButton.setText(context.getString(R.string.from_long_to_short));
            radioButton2.setText(context.getString(R.string.from_short_to_long));
        }
    }
}
