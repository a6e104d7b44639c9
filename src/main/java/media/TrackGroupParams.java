package media;

import source.PlaylistObserver;

/**
 * A track group with, per track, its support level and whether it is selected; forced marks that
 * adaptive selection is supported.
 */
public final class TrackGroupParams implements Bundleable {
    public static final String KEY_GROUP = "0";
    public static final String KEY_SUPPORTED = "1";
    public static final String KEY_SELECTED = "3";
    public static final String KEY_FORCED = "4";

    public final PlaylistObserver group;
    public final boolean adaptiveSupported;
    public final int[] trackSupport;
    public final boolean[] trackSelected;

    public TrackGroupParams(PlaylistObserver group, boolean adaptiveSupported, int[] trackSupport, boolean[] trackSelected) {
        if (trackSupport.length != group.length || trackSelected.length != group.length) {
            throw new IllegalArgumentException("One support and one selection value per track");
        }
        this.group = group;
        this.adaptiveSupported = group.length > 1 && adaptiveSupported;
        this.trackSupport = trackSupport.clone();
        this.trackSelected = trackSelected.clone();
    }
}
