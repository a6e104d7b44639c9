/*
 * Handles video screen callbacks by index. Index 0 reacts to a playback-paused flag by loading a
 * native ad for the pause screen. Any other index restyles the tab strip after a theme change. Ad
 * loading depends on the static DashboardActivity.pauseVideoNativeAd: no new request starts while
 * it holds an ad. The theme branch walks every tab's custom view, gives the selected tab's title
 * the theme background, gives the others a fixed unselected background, and makes all the titles
 * white.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import app.ads.AdLoader;
import app.startup.SwitchInvoker;
import app.ui.NativeAdSetter;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consolidated handler for VideosFragment callbacks.
 */
public final class VideosFragmentHandler implements Function1 {

    /**
     * 0 picks the ad branch, and every other value picks the tab branch.
     */
    public final int caseIndex;
    public final VideosFragment fragment;

    public VideosFragmentHandler(VideosFragment fragment, int type) {
        this.caseIndex = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        Unit unitValue = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                boolean isPlaybackPaused = (boolean) param;
                int defaultTab = VideosFragment.DEFAULT_TAB;
                // false does nothing, so resuming playback neither loads nor clears an ad.
                if (isPlaybackPaused) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // The ad unit id is read from resources before the cache check, even when
                        // no load follows.
                        String adUnitId = fragment.getString(R.string.pause_video_native);
                        // Only load a native ad when none is cached yet
                        if (DashboardActivity.pauseVideoNativeAd == null) {
                            NativeAdSetter nativeAdSetter = new NativeAdSetter(context, 3);
                            // SwitchInvoker(26) and a NativeAdSetter built with index 3 are given
                            // to loadNativeAd together with the context and the unit id.
                            AdLoader.loadNativeAd(context, adUnitId, new SwitchInvoker(26), nativeAdSetter);
                        }
                    }
                }
                return unitValue;
            }
            default: {
                ThemeItem themeItem = (ThemeItem) param;
                int defaultTab = VideosFragment.DEFAULT_TAB;
                // tabCount is read once. Tabs added during the loop are not visited.
                int tabCount = ((TabLayout) fragment.getBinding().tabLayout).getTabCount();
                // Restyles the selected tab with the theme background and resets the others
                for (int i = 0; i <= tabCount; i++) {
                    // The selected position is read again on each pass. When no tab is selected it
                    // is -1, so every tab takes the else branch.
                    if (i == ((TabLayout) fragment.getBinding().tabLayout).getSelectedTabPosition()) {
                        TabLayout.Tab selectedTab = ((TabLayout) fragment.getBinding().tabLayout).getTabAt(((TabLayout) fragment.getBinding().tabLayout).getSelectedTabPosition());
                        if (selectedTab != null) {
                            View contentLayout = selectedTab.getCustomView();
                            if (contentLayout != null) {
                                TextView tabTitle = (TextView) contentLayout.findViewById(R.id.tabTitle);
                                if (tabTitle != null) {
                                    // The selected background depends on the current
                                    // ThemeResources.theme.
                                    tabTitle.setBackgroundResource(ThemeResources.getTabBackgroundDrawable(ThemeResources.theme));
                                }
                            }
                        }
                        // i equals the selected position here, so this is the same tab as above;
                        // only its text color is set.
                        TabLayout.Tab selectedTab1 = ((TabLayout) fragment.getBinding().tabLayout).getTabAt(i);
                        if (selectedTab1 != null) {
                            View contentLayout = selectedTab1.getCustomView();
                            if (contentLayout != null) {
                                TextView tabTitle = (TextView) contentLayout.findViewById(R.id.tabTitle);
                                if (tabTitle != null) {
                                    tabTitle.setTextColor(fragment.requireContext().getColor(R.color.white));
                                }
                            }
                        }
                    } else {
                        TabLayout.Tab selectedTab = ((TabLayout) fragment.getBinding().tabLayout).getTabAt(i);
                        if (selectedTab != null) {
                            View contentLayout = selectedTab.getCustomView();
                            if (contentLayout != null) {
                                TextView tabTitle = (TextView) contentLayout.findViewById(R.id.tabTitle);
                                if (tabTitle != null) {
                                    Lazy themeHolder = ThemeResources.themeLazy;
                                    // Unselected tabs always get the theme-1 unselected drawable,
                                    // whatever the current theme is.
                                    tabTitle.setBackgroundResource(R.drawable.custom_tab__un_selected_background_theme_1);
                                }
                            }
                        }
                        TabLayout.Tab selectedTab1 = ((TabLayout) fragment.getBinding().tabLayout).getTabAt(i);
                        if (selectedTab1 != null) {
                            View contentLayout = selectedTab1.getCustomView();
                            if (contentLayout != null) {
                                TextView tabTitle = (TextView) contentLayout.findViewById(R.id.tabTitle);
                                if (tabTitle != null) {
                                    Context context = fragment.requireContext();
                                    Lazy themeHolder = ThemeResources.themeLazy;
                                    // Selected and unselected titles both end up white, so only
                                    // the backgrounds tell them apart.
                                    tabTitle.setTextColor(context.getColor(R.color.white));
                                }
                            }
                        }
                    }

                    // Ends the loop on its last index, the same bound the for condition allows.
                    if (i == tabCount) {
                        break;
                    }
                }
                return unitValue;
            }
        }
    }
}
