// Stand-in for the bundled image cropper's options(uri) { } function (also the app's rd.y_2.s):
// the crop options for a picked image, set up by the app's builder.
package coroutines;

import android.net.Uri;

import imageoptions.PlaylistPickListener;
import kotlin.jvm.functions.Function1;

public final class UriUtils {
    private UriUtils() {
    }

    public static PlaylistPickListener resolve(Uri uri, Function1 builder) {
        PlaylistPickListener options = new PlaylistPickListener(uri);
        builder.invoke(options);
        return options;
    }
}
