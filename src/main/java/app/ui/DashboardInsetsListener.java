/*
 * Serves the dashboard in two roles. As an insets listener, it drops focus from the search field
 * when the keyboard insets are not visible. As an activity-result callback, it logs the outcome of
 * a result whose code matches updateRequestCode. Neither method changes the insets or any activity
 * state beyond that focus.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class DashboardInsetsListener implements ActivityResultCallback, OnApplyWindowInsetsListener {
    public final DashboardActivity activity;

    public DashboardInsetsListener(final DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsHolder) {
        final DashboardActivity activity = this.activity;
        final boolean openedWithFile = DashboardActivity.openedWithFile;
        final WindowInsetsCompat impl = windowInsetsHolder;
        // 8 is the IME insets type
        final boolean visible = impl.isVisible(8);
        Log.d("imeVisible", "imeVisible: " + visible + " imeHeight: " + impl.getInsets(8).bottom);
        // Clearing focus once the keyboard closes keeps the search field from staying focused with
        // no keyboard shown.
        if (!visible) {
            ((EditText) activity.getBinding().searchEditText).clearFocus();
        }
        // The insets are returned as received, not consumed, so child views still see them.
        return windowInsetsHolder;
    }

    @Override
    public final void onActivityResult(final Object result) {
        final DashboardActivity activity = this.activity;
        final ActivityResult activityResultData = (ActivityResult) result;
        final boolean openedWithFile = DashboardActivity.openedWithFile;
        // A result with no Intent is ignored entirely, even when its code matches.
        if (activityResultData.getData() != null) {
            final int requestCode = activity.updateRequestCode;
            final int resultCode = activityResultData.getResultCode();
            if (resultCode == requestCode) {
                Log.d("checkUpdate", "Downloading stated");
                // -1 is Activity.RESULT_OK. This line is reached only when updateRequestCode
                // equals the result code, so a matching code other than RESULT_OK produces both
                // log lines.
                if (resultCode != -1) {
                    Log.d("checkUpdate", "Downloading failed");
                }
            }
        }
    }
}
