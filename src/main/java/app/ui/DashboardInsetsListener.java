package app.ui;

import androidx.activity.result.ActivityResult;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import app.tasks2.r1_2;
import app.tasks2.t1_2;

/**
 * Serves the dashboard both as a window-insets listener and as an activity-result callback.
 */
public final class DashboardInsetsListener implements e.b_2, p0.s_2 {
    public final DashboardActivity activity;

    public DashboardInsetsListener(final DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final t1_2 b(final View view, final t1_2 windowInsetsHolder) {
        final DashboardActivity activity = this.activity;
        final boolean openedWithFile = DashboardActivity.openedWithFile;
        final r1_2 impl = windowInsetsHolder.a;
        // 8 is the IME insets type
        final boolean visible = impl.o(8);
        Log.d("imeVisible", "imeVisible: " + visible + " imeHeight: " + impl.f(8).d);
        // When the keyboard is not shown, the EditText drops focus rather than staying active with
        // no keyboard.
        if (!visible) {
            ((EditText) activity.getBinding().k).clearFocus();
        }
        return windowInsetsHolder;
    }

    @Override
    public final void d(final Object result) {
        final DashboardActivity activity = this.activity;
        final ActivityResult activityResultData = (ActivityResult) result;
        final boolean openedWithFile = DashboardActivity.openedWithFile;
        // This only logs. A result without an Intent is ignored. The failure line appears only
        // when the result code equals updateRequestCode and is not -1 (RESULT_OK).
        if (activityResultData.getData() != null) {
            final int requestCode = activity.updateRequestCode;
            final int resultCode = activityResultData.getResultCode();
            if (resultCode == requestCode) {
                Log.d("checkUpdate", "Downloading stated");
                if (resultCode != -1) {
                    Log.d("checkUpdate", "Downloading failed");
                }
            }
        }
    }
}
