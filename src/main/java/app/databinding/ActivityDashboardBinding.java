/*
 * Holds the dashboard layout's views, found once after inflating so callers reach them as fields.
 * inflate loads activity_dashboard without a parent and looks up each child through find, which
 * throws on the first missing id. The results go to the constructor in its parameter order. The
 * player bar is found by its include id and then bound by BottomPlayerBinding, so a view missing
 * inside the bar also throws there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;


import com.google.android.material.bottomnavigation.BottomNavigationView;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * The dashboard's views (activity_dashboard): the drawer, the navigation host, the search bar, the
 * bottom navigation, the player bar and the drawer's entries.
 */
public final class ActivityDashboardBinding {
    public final DrawerLayout rootView;
    /**
     * This is the same DrawerLayout object as rootView, because the drawer is the layout's root.
     */
    public final DrawerLayout drawerLayout;
    public final ImageView menuIcon;
    public final EditText searchEditText;
    public final ImageView searchIcon;
    public final ImageView clearIcon;
    public final FragmentContainerView navHostFragment;
    public final FrameLayout bannerContainer;
    /**
     * A nested binding over the included player bar, not a view itself.
     */
    public final BottomPlayerBinding bottomPlayer;
    public final BottomNavigationView bottomNavigation;
    /**
     * The drawer entries are typed as plain View, so the binding does not depend on which view
     * class each entry is.
     */
    public final View drawerLanguage;
    public final View drawerWidgets;
    public final View drawerDriveMode;
    public final View drawerThemes;
    public final View drawerTerms;
    public final View drawerPrivacyPolicy;
    public final View drawerEqualizer;
    public final View drawerShareApp;
    public final View drawerRateUs;
    public final View drawerSleepTimer;

    public ActivityDashboardBinding(DrawerLayout rootView, ImageView menuIcon, EditText searchEditText, ImageView searchIcon, ImageView clearIcon, FragmentContainerView navHostFragment, FrameLayout bannerContainer, BottomPlayerBinding bottomPlayer, BottomNavigationView bottomNavigation, View drawerLanguage, View drawerWidgets, View drawerDriveMode, View drawerThemes, View drawerTerms, View drawerPrivacyPolicy, View drawerEqualizer, View drawerShareApp, View drawerRateUs, View drawerSleepTimer) {
        this.rootView = rootView;
        this.drawerLayout = rootView;
        this.menuIcon = menuIcon;
        this.searchEditText = searchEditText;
        this.searchIcon = searchIcon;
        this.clearIcon = clearIcon;
        this.navHostFragment = navHostFragment;
        this.bannerContainer = bannerContainer;
        this.bottomPlayer = bottomPlayer;
        this.bottomNavigation = bottomNavigation;
        this.drawerLanguage = drawerLanguage;
        this.drawerWidgets = drawerWidgets;
        this.drawerDriveMode = drawerDriveMode;
        this.drawerThemes = drawerThemes;
        this.drawerTerms = drawerTerms;
        this.drawerPrivacyPolicy = drawerPrivacyPolicy;
        this.drawerEqualizer = drawerEqualizer;
        this.drawerShareApp = drawerShareApp;
        this.drawerRateUs = drawerRateUs;
        this.drawerSleepTimer = drawerSleepTimer;
    }

    /**
     * Finds a required view; a missing one throws, naming its id.
     */
    private static View find(View root, int id) {
        // findChildViewById searches the root's descendants, not the root itself.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // getResourceName gives the id's full resource name, in the form package:id/menuIcon,
            // for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    public static ActivityDashboardBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attachToRoot false returns the layout's root itself, a DrawerLayout,
        // without parent layout params.
        View root = layoutInflater.inflate(R.layout.activity_dashboard, null, false);
        // Arguments are evaluated left to right, so the first missing id in this order is the one
        // reported. The cast of root fails if the layout root is not a DrawerLayout.
        return new ActivityDashboardBinding((DrawerLayout) root,
                (ImageView) find(root, R.id.menuIcon),
                (EditText) find(root, R.id.searchEditText),
                (ImageView) find(root, R.id.searchIcon),
                (ImageView) find(root, R.id.clearIcon),
                (FragmentContainerView) find(root, R.id.navHostFragment),
                (FrameLayout) find(root, R.id.bannerContainer),
                BottomPlayerBinding.bind(find(root, R.id.bottomPlayer)),
                (BottomNavigationView) find(root, R.id.bottomNavigation),
                find(root, R.id.drawerLanguage),
                find(root, R.id.drawerWidgets),
                find(root, R.id.drawerDriveMode),
                find(root, R.id.drawerThemes),
                find(root, R.id.drawerTerms),
                find(root, R.id.drawerPrivacyPolicy),
                find(root, R.id.drawerEqualizer),
                find(root, R.id.drawerShareApp),
                find(root, R.id.drawerRateUs),
                find(root, R.id.drawerSleepTimer));
    }
}
