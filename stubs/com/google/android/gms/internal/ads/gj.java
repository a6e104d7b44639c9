// Stand-in for the Google Mobile Ads internal NativeAdOptionsParcel (native ad options as sent to
// the SDK's loader).
package com.google.android.gms.internal.ads;

/**
 * Only stores the eleven option values given to its constructor, unchecked, whereas the SDK's
 * parcel class also writes them to a Parcel.
 */
public final class gj {
    public final int version;
    public final boolean returnUrlsForImageAssets;
    public final int imageOrientation;
    public final boolean requestMultipleImages;
    public final int adChoicesPlacement;
    public final Object videoOptions;
    public final boolean requestCustomMuteThisAd;
    public final int mediaAspectRatio;
    public final int swipeGestureDirection;
    public final boolean tapToSwipe;
    public final int swipeToClick;

    public gj(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
            int adChoicesPlacement, Object videoOptions, boolean requestCustomMuteThisAd, int mediaAspectRatio,
            int swipeGestureDirection, boolean tapToSwipe, int swipeToClick) {
        this.version = version;
        this.returnUrlsForImageAssets = returnUrlsForImageAssets;
        this.imageOrientation = imageOrientation;
        this.requestMultipleImages = requestMultipleImages;
        this.adChoicesPlacement = adChoicesPlacement;
        this.videoOptions = videoOptions;
        this.requestCustomMuteThisAd = requestCustomMuteThisAd;
        this.mediaAspectRatio = mediaAspectRatio;
        this.swipeGestureDirection = swipeGestureDirection;
        this.tapToSwipe = tapToSwipe;
        this.swipeToClick = swipeToClick;
    }
}
