package app.media.parse;

import android.os.Bundle;

import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.List;

import media.Bundleable;
import media.BundleableCreator;
import source.PlaylistObserver;

/**
 * Rebuilds a track group from its Bundle: the format bundles under KEY_FORMATS and the id under
 * KEY_ID.
 */
public final class FactoryDispatcher implements BundleableCreator {
    public static final String KEY_FORMATS = "0";
    public static final String KEY_ID = "1";

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        List<Bundle> formatBundles = bundle.getParcelableArrayList(KEY_FORMATS);
        List<Format> formats = new ArrayList<>();
        if (formatBundles != null) {
            for (Bundle formatBundle : formatBundles) {
                formats.add(Format.CREATOR.fromBundle(formatBundle));
            }
        }
        return new PlaylistObserver(bundle.getString(KEY_ID, ""), formats.toArray(new Format[0]));
    }
}
