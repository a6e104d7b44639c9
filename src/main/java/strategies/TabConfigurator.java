package strategies;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.util.ThemeResources;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Ref;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Gives each tab of a tab screen its title view (custom_tab_layout): kind 21 the home screen's
 * audio, playlist, folder, albums and artist tabs, kind 11 the videos screen's videos and folders
 * tabs. The first tab starts selected, in the theme's tab background.
 */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final int[] HOME_TITLES = {R.string.audio, R.string.playlist, R.string.folder, R.string.albums, R.string.artist};
    public static final int[] VIDEOS_TITLES = {R.string.videos, R.string.folders};

    public final Ref.IntRef theme;
    public final Fragment fragment;
    public final int kind;

    public TabConfigurator(Ref.IntRef theme, Fragment fragment, int kind) {
        this.theme = theme;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        int[] titles = this.kind == 21 ? HOME_TITLES : VIDEOS_TITLES;
        View customView = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.custom_tab_layout, null);
        TextView tabTitle = customView.findViewById(R.id.tabTitle);
        tabTitle.setText(titles[position]);
        if (position == 0) {
            int themeId = this.theme != null ? this.theme.element : ThemeResources.theme;
            tabTitle.setBackgroundResource(ThemeResources.getTabBackgroundDrawable(themeId));
        } else {
            tabTitle.setBackgroundResource(R.drawable.custom_tab__un_selected_background_theme_1);
        }
        tab.setCustomView(customView);
    }
}
