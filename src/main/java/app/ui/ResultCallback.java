/*
 * Forwards results from two APIs to one Function1: an activity result or a Play services Task
 * success. For activity results, the default branch passes the returned Uri as a string when the
 * result is RESULT_OK and a Uri exists. Case 2 instead passes String.valueOf of the K field of a
 * je.w_2 result. onSuccess hands the raw result to the callback for every caseId.
 */
package app.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import android.content.Intent;
import android.util.Log;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import kotlin.jvm.functions.Function1;

/**
 * Implements both callback types so one instance can be registered in either place.
 */
public final class ResultCallback implements com.google.android.gms.tasks.OnSuccessListener, ActivityResultCallback {
    public final int caseId;
    public final Function1 callback;

    public ResultCallback(final int caseId, final Function1 callback) {
        this.caseId = caseId;
        this.callback = callback;
    }

    @Override
    public final void onActivityResult(final Object result) {
        final Function1 first = this.callback;
        switch (this.caseId) {
            default: {
                final ActivityResult activityResultData = (ActivityResult) result;
                // -1 is Activity.RESULT_OK; any other result code leaves the callback uncalled.
                if (activityResultData.getResultCode() == -1) {
                    final Intent data = activityResultData.getData();
                    Log.d("startForGallery", "data: " + String.valueOf(data != null ? data.getData() : null));
                    // A missing Uri yields an empty string, so the callback does not fire
                    // when no data came back.
                    final String uri = data != null && data.getData() != null ? data.getData().toString() : "";
                    if (uri.length() > 0) {
                        first.invoke(uri);
                    }
                }
                return;
            }
            case 2: {
                // Case 2 requires the result to be a je.w_2; any other type throws
                // ClassCastException here.
                final je.w_2 resultData = (je.w_2) result;
                first.invoke(String.valueOf(resultData.K));
                return;
            }
        }
    }

    @Override
    public final void onSuccess(final Object result) {
        final Function1 first = this.callback;
        // Case 0 and the default branch both forward the success value unchanged.
        switch (this.caseId) {
            default: {
                first.invoke(result);
                return;
            }
            case 0: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                first.invoke(result);
                return;
            }
        }
    }
}
