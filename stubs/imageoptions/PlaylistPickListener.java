// Stand-in for the bundled image cropper's crop options (what the app's options { } builders set
// up): the picked image, the aspect ratio to crop to, and how to save the result.
package imageoptions;

import android.graphics.Bitmap;
import android.net.Uri;

public final class PlaylistPickListener {
    public final Uri uri;
    public PickTrigger guidelines = PickTrigger.ON;
    public int aspectRatioX = 1;
    public int aspectRatioY = 1;
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    public int compressQuality = 90;

    public PlaylistPickListener(Uri uri) {
        this.uri = uri;
    }

    /** The crop screen's defaults: guidelines while the crop window is touched. */
    public void applyDefaults() {
        guidelines = PickTrigger.ON_TOUCH;
    }

    public void setCompressFormat(Bitmap.CompressFormat format) {
        this.compressFormat = format;
    }
}
