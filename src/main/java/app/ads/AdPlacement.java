/*
 * Lists the ad slots; AdConfig.requestAd takes one as the placement to request.
 */
package app.ads;

public enum AdPlacement{
    DASHBOARD_NATIVE1,
    DASHBOARD_NATIVE2,
    HOME_LIST_NATIVE,
    LANGUAGE_NATIVE,
    PLAYLIST_NATIVE,
    PLAYER_BOTTOM_NATIVE,
    PAUSE_VIDEO_NATIVE,
    EXIT_INTERSTITIAL,
    App_OPEN_AD,
    HOME_BANNER
}
