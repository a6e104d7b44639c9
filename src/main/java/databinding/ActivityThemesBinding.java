/*
 * Gathers the themes screen's player views in public, non-final fields with no constructor of its
 * own. Each field therefore starts null, and a read before ThemesActivity sets it gives null.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * Views of activity_themes. ThemesActivity looks each view up, then fills these fields one by one;
 * readers cast the untyped fields to their view types.
 */
public final class ActivityThemesBinding {
    /**
     * Typed only as View, so it holds whatever view the layout's root is, with no layout-specific
     * methods.
     */
    public View root;
    /**
     * Object fields accept any value; a cast on read to the wrong view type fails at that read,
     * not when the field is set.
     */
    public Object backBtn;
    public Object backgroundTheme;
    public Object backwardIcon;
    public Object buttonNext;
    public Object buttonPrevious;
    public Object centerControls;
    public Object completionState;
    public Object controls;
    public Object cutterIcon;
    public Object divider;
    public Object equalizerIcon;
    public Object favoriteSong;
    public Object forwardIcon;
    public Object imgCard;
    public Object mainLayContainer;
    public Object mainTopBar;
    public Object muteUnMute;
    public Object optionMenu;
    public Object playControl;
    /**
     * playPauseIcon and seekBar are the only fields besides root that are declared with a view
     * type, so they need no cast.
     */
    public ImageView playPauseIcon;
    public Object playlistIcon;
    public Object playlistName;
    public Object recyclerView;
    public SeekBar seekBar;
    public Object seekBarControls;
    public Object seekBarEndTime;
    public Object seekBarStartTime;
    public Object sleepTimer;
    public Object sleepTimerIcon;
    public Object songTitle;
    public Object themeSelectionBar;
    public Object updateTimer;
}
