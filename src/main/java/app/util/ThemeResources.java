/*
 * Keeps the current theme id and maps theme ids to resource ids. theme is read once from the
 * "theme" preference when the class loads. It falls back to 1 when AppUtilsKt.prefs is null or
 * holds no value, so prefs has to be set before this class is first used for the saved theme to
 * apply. Each getter falls back to a default resource for ids it does not list.
 */
package app.util;

import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import app.startup.SwitchInvoker;

import core.ListenerHolder;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/** Maps a theme id to the drawable and color resources of that theme. */
public abstract class ThemeResources {
    public static final ListenerHolder themeLazy = new ListenerHolder(new SwitchInvoker(29));
    public static int theme;

    static {
        SharedPreferences sharedPreferences = AppUtilsKt.prefs;
        // With prefs still null at class load, theme stays 1 even if another theme was saved.
        theme = sharedPreferences != null ? sharedPreferences.getInt("theme", 1) : 1;
    }

    /**
     * Returns the value held by themeLazy, cast to MutableLiveData.
     */
    public static MutableLiveData getThemeLiveData() {
        return (MutableLiveData) themeLazy.getValue();
    }

    /** The same LiveData as getThemeLiveData(), for the Kotlin callers that read it as a field. */
    public static final MutableLiveData themeLiveData = getThemeLiveData();

    /**
     * Ids 3 to 10 map to background images; 8 maps to theme_no_10, while 9 and 10 map to
     * theme_no_7 and theme_no_8. Ids 1, 2 and any unlisted id return the black color resource
     * instead of a drawable.
     */
    public static int getThemeImageDrawable(int themeId) {
        switch (themeId) {
            case 3:
                return R.drawable.theme_no_2;
            case 4:
                return R.drawable.theme_no_3;
            case 5:
                return R.drawable.theme_no_4;
            case 6:
                return R.drawable.theme_no_5;
            case 7:
                return R.drawable.theme_no_6;
            case 8:
                return R.drawable.theme_no_10;
            case 9:
                return R.drawable.theme_no_7;
            case 10:
                return R.drawable.theme_no_8;
            default:
                return R.color.black;
        }
    }

    /**
     * Theme 1 gets black1 and themes 7 to 10 get the light bar color. Themes 2 to 6 and any
     * unlisted id get the dark bar color.
     */
    public static int getBarColor(int themeId) {
        switch (themeId) {
            case 1:
                return R.color.black1;
            case 7:
            case 8:
            case 9:
            case 10:
                return R.color.light_bar_color;
            default:
                return R.color.dark_bar_color;
        }
    }

    /**
     * Only theme 1 gets its own icon color; every other id gets orange.
     */
    public static int getThemeIconColor(int themeId) {
        return themeId == 1 ? R.color.themeIconColor1 : R.color.colorOrange;
    }

    /**
     * Theme 1 and any id outside 2 to 10 get the first theme icon.
     */
    public static int getThemeIconDrawable(int themeId) {
        switch (themeId) {
            case 2:
                return R.drawable.themes_icon_2;
            case 3:
                return R.drawable.themes_icon_3;
            case 4:
                return R.drawable.themes_icon_4;
            case 5:
                return R.drawable.themes_icon_5;
            case 6:
                return R.drawable.themes_icon_6;
            case 7:
                return R.drawable.themes_icon_7;
            case 8:
                return R.drawable.themes_icon_8;
            case 9:
                return R.drawable.themes_icon_9;
            case 10:
                return R.drawable.themes_icon_10;
            default:
                return R.drawable.themes_icon_1;
        }
    }

    /**
     * Theme 1 has its own selected-tab background; every other id shares the second one.
     */
    public static int getTabBackgroundDrawable(int themeId) {
        return themeId == 1 ? R.drawable.custom_tab_selected_background_theme_1 : R.drawable.custom_tab_selected_background_theme_2;
    }

    /**
     * Theme 1 uses divider 1 and every other id uses divider 3.
     */
    public static int getDividerDrawable(int themeId) {
        return themeId == 1 ? R.drawable.divider_line_theme_1 : R.drawable.divider_line_theme_3;
    }
}
