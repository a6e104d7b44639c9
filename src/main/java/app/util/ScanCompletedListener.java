/*
 * Runs after the media scanner has finished with a path and deletes the content entry that
 * AppUtilsKt.getFileUri returns for that path. Both id values take the same steps.
 */
package app.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.google.android.gms.internal.ads.dg1;

/** {@link MediaScannerConnection} callback that deletes the content entry of the scanned path. */
public final class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int id;
    public final Context context;

    public ScanCompletedListener(Context context, int i) {
        this.id = i;
        this.context = context;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        int id = this.id;
        Context context = this.context;
        switch (id) {
            case 0:
                dg1.m(str);
                // The delete has no selection, so the rows removed are the ones the returned URI
                // names.
                context.getContentResolver().delete(AppUtilsKt.getFileUri(context, str), null, null);
                break;
            default:
                dg1.m(str);
                context.getContentResolver().delete(AppUtilsKt.getFileUri(context, str), null, null);
                break;
        }
    }
}
