package media;

import android.net.Uri;

/**
 * Ads configuration of a media item: the ad tag URI.
 */
public final class RequestExtras implements Bundleable {
    public static final String KEY_AD_TAG_URI = "0";

    public static final BundleableCreator CREATOR = bundle -> new RequestExtras((Uri) bundle.getParcelable(KEY_AD_TAG_URI));

    public final Uri adTagUri;

    public RequestExtras(Uri adTagUri) {
        this.adTagUri = adTagUri;
    }
}
