package media;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

/**
 * Where a media item is loaded from: its URI and MIME type, DRM and ads configuration, stream keys,
 * cache key and subtitles.
 */
public final class MediaRequest implements Bundleable {
    public static final String KEY_URI = "0";
    public static final String KEY_TITLE = "1";
    public static final String KEY_META = "2";
    public static final String KEY_EXTRAS = "3";
    public static final String KEY_LIST_A = "4";
    public static final String KEY_DESC = "5";
    public static final String KEY_LIST_B = "6";

    public final Uri uri;
    public final String mimeType;
    public final RequestMeta drmConfiguration;
    public final RequestExtras adsConfiguration;
    public final ImmutableList streamKeys;
    public final String customCacheKey;
    public final ImmutableList subtitleConfigurations;
    public final Object tag;

    public MediaRequest(Uri uri, String mimeType, RequestMeta drmConfiguration, RequestExtras adsConfiguration, ImmutableList streamKeys, String customCacheKey, ImmutableList subtitleConfigurations, Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drmConfiguration = drmConfiguration;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.tag = tag;
    }
}
