/*
 * Wraps an int selector in a no-argument callback. invoke switches on the selector, and for 0 to
 * 28 it returns Unit.INSTANCE after at most reading a static field or clearing a cached ad field.
 * Only selectors 7, 8 and 26 change state, and each does so by setting one static ad field to
 * null. The other cases in that range read a static value into a local or return at once. The
 * selector is fixed at construction, so one instance takes the same branch on every call.
 */
package app.startup;

import androidx.lifecycle.MutableLiveData;

import app.ui.callbacks.AllSongsFragment;
import app.ui.callbacks.PlaylistFragment;
import kotlin.jvm.functions.Function0;

import app.ads.AdManager;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;

import app.util.ThemeResources;

import kotlin.Lazy;
import kotlin.Unit;

public final class SwitchInvoker implements Function0 {
    /**
     * Chosen once in the constructor. It picks the single switch branch that every invoke call
     * takes.
     */
    public final int selector;

    public SwitchInvoker(int selector) {
        this.selector = selector;
    }

    /**
     * Every selector from 0 to 28 returns the shared Unit.INSTANCE; only the default branch
     * returns a new object, so callers cannot count on the unit result.
     */
    @Override
    public final Object invoke() {
        int selector = this.selector;
        // Fetched once and returned by each case from 0 to 28.
        Unit unitValue = Unit.INSTANCE;

        switch (selector) {
            // AppInitCoroutine passes this selector to AdConfig.fetchConfig, so that callback has
            // no side effect.
            case 0:
                return unitValue;

            case 1:
                // Cases 1 to 4 are identical: each reads DashboardActivity.openedWithFile and
                // returns Unit.
                boolean openedWithFile1 = DashboardActivity.openedWithFile;
                return unitValue;

            case 2:
                boolean openedWithFile2 = DashboardActivity.openedWithFile;
                return unitValue;

            case 3:
                boolean openedWithFile3 = DashboardActivity.openedWithFile;
                return unitValue;

            case 4:
                boolean openedWithFile4 = DashboardActivity.openedWithFile;
                return unitValue;

            case 5:
                return unitValue;

            case 6:
                return unitValue;

            case 7:
                // Clears the first cached ad. Calling this again when the field is already null
                // leaves it null.
                AdManager.cachedNativeAd1 = null;
                return unitValue;

            case 8:
                // Same as case 7, but for the second cached ad field.
                AdManager.cachedNativeAd2 = null;
                return unitValue;

            case 9:
                return unitValue;

            case 10:
                // Cases 10 and 11 behave identically.
                int allSongsZero1 = AllSongsFragment.ZERO;
                return unitValue;

            case 11:
                int allSongsZero2 = AllSongsFragment.ZERO;
                return unitValue;

            case 12:
                return unitValue;

            case 13:
                int favoriteIndex = FavoriteFragment.DEFAULT_INDEX;
                return unitValue;

            case 14:
                return unitValue;

            case 15:
                // Cases 15 to 18 all read the same static value and return Unit.
                int playlistPosition1 = PlayListDisplayFragment.INITIAL_POSITION;
                return unitValue;

            case 16:
                int playlistPosition2 = PlayListDisplayFragment.INITIAL_POSITION;
                return unitValue;

            case 17:
                int playlistPosition3 = PlayListDisplayFragment.INITIAL_POSITION;
                return unitValue;

            case 18:
                int playlistPosition4 = PlayListDisplayFragment.INITIAL_POSITION;
                return unitValue;

            case 19:
                int playlistState = PlaylistFragment.INITIAL_STATE;
                return unitValue;

            case 20:
                return unitValue;

            case 21:
                return unitValue;

            case 22:
                return unitValue;

            case 23:
                int queueValue = QueueListFragment.INITIAL_VALUE;
                return unitValue;

            case 24:
                // Cases 24 and 25 behave identically.
                int songsValue1 = SongsDisplayFragment.INITIAL_VALUE;
                return unitValue;

            case 25:
                int songsValue2 = SongsDisplayFragment.INITIAL_VALUE;
                return unitValue;

            case 26:
                int videosTab = VideosFragment.DEFAULT_TAB;
                // Case 26 is the only one that touches DashboardActivity's ad field, and it does
                // so after reading VideosFragment.DEFAULT_TAB.
                DashboardActivity.cachedNativeAd3 = null;
                return unitValue;

            case 27:
                // Cases 27 and 28 behave identically.
                int videosMode1 = VideosListFragment.DEFAULT_MODE;
                return unitValue;

            case 28:
                int videosMode2 = VideosListFragment.DEFAULT_MODE;
                return unitValue;

            // Any selector outside 0 to 28 lands here, for example 29 or -1, and gets a fresh MutableLiveData
            // instance.
            default:
                // Reading the Lazy reference does not call its value, so the theme is not computed
                // here. The MutableLiveData comes back with no value set.
                Lazy themeHolder = ThemeResources.themeLazy;
                return new MutableLiveData();
        }
    }
}
