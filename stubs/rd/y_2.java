// Stand-in for the bundled image cropper's options(uri) { } function under the name some of the
// app's files use: a thin facade over coroutines.UriUtils.resolve.
package rd;

import android.net.Uri;

import coroutines.UriUtils;
import imageoptions.PlaylistPickListener;
import kotlin.jvm.functions.Function1;

public final class y_2 {
    private y_2() {
    }

    public static PlaylistPickListener s(Uri uri, Function1 builder) {
        return UriUtils.resolve(uri, builder);
    }
}
