package media;

import android.net.Uri;
import android.os.Bundle;

import java.util.UUID;

/**
 * DRM configuration of a media item: the scheme and the licence server.
 */
public final class RequestMeta implements Bundleable {
    public static final String KEY_SCHEME = "0";
    public static final String KEY_LICENSE_URI = "1";
    public static final String KEY_MULTI_SESSION = "2";
    public static final String KEY_FORCE_DEFAULT_LICENSE_URI = "3";
    public static final String KEY_PLAY_CLEAR_CONTENT = "4";

    public static final BundleableCreator CREATOR = bundle -> new RequestMeta(
            UUID.fromString(bundle.getString(KEY_SCHEME)),
            (Uri) bundle.getParcelable(KEY_LICENSE_URI),
            bundle.getBoolean(KEY_MULTI_SESSION, false),
            bundle.getBoolean(KEY_FORCE_DEFAULT_LICENSE_URI, false),
            bundle.getBoolean(KEY_PLAY_CLEAR_CONTENT, false));

    public final UUID scheme;
    public final Uri licenseUri;
    public final boolean multiSession;
    public final boolean forceDefaultLicenseUri;
    public final boolean playClearContentWithoutKey;

    public RequestMeta(UUID scheme, Uri licenseUri, boolean multiSession, boolean forceDefaultLicenseUri, boolean playClearContentWithoutKey) {
        this.scheme = scheme;
        this.licenseUri = licenseUri;
        this.multiSession = multiSession;
        this.forceDefaultLicenseUri = forceDefaultLicenseUri;
        this.playClearContentWithoutKey = playClearContentWithoutKey;
    }
}
