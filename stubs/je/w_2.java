// Stand-in for the bundled image cropper's crop result: K is the cropped image's Uri, or null when
// nothing was cropped.
package je;

import android.net.Uri;

public final class w_2 {
    public final Uri K;

    public w_2(Uri uriContent) {
        this.K = uriContent;
    }
}
