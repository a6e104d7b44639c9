/*
 * Builds the video tab. It inflates a tab bar and a ViewPager2, keeps them in the n81 binding, and
 * pages between a video list and a video folder fragment. onCreateView must run before
 * onViewCreated and getBinding, since getBinding ends in a throw while binding is unset. On the
 * first visit it saves a flag in shared preferences and logs an analytics event. On every view it
 * follows theme changes, links the tabs to the pager and, when a network is available, requests a
 * native ad.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.adapter.ItemListAdapter;
import app.adconfig.AdConfig;
import app.ads.AdPlacement;
import java.util.Arrays;
import strategies.TabConfigurator;
import app.fragment.BaseFragment;
import app.observers.ObserverAdapter;
import app.tabs.TabCallback;
import com.google.android.material.tabs.TabLayoutMediator;
import app.ui.callbacks.VideosFolderFragment;
import app.ui.callbacks.VideosFragmentHandler;
import app.util.AnalyticsHelper;
import app.util.AppUtilsKt;
import app.util.ThemeResources;
import app.view.ViewFinder;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.n81;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

public final class VideosFragment extends BaseFragment {
    public n81 binding;
    public static final int DEFAULT_TAB  = 0;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        dg1.q(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_videos, container, false);
        // i tracks the ID currently being looked up, so the exception below can name whichever
        // required view was missing.
        int i = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewFinder.find(view, R.id.tabLayout);
        if (tabLayout != null) {
            i = R.id.viewPager2;
            ViewPager2 viewPager22 = (ViewPager2) ViewFinder.find(view, R.id.viewPager2);
            if (viewPager22 != null) {
                binding = new n81((RelativeLayout) view, tabLayout, viewPager22, 29);
                AnalyticsHelper.getInstance(requireContext()).logScreenView("Video_tab");
                // L holds the inflated root, which is what the fragment returns; K and M are read
                // back later as the pager and the tab bar.
                RelativeLayout root = (RelativeLayout) getBinding().L;
                dg1.p(root, "getRoot(...)");
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onViewCreated(View view) {
        dg1.q(view, "view");
        SharedPreferences sharedPreferences = AppUtilsKt.prefs;
        // A missing prefs object counts as a first visit. The event is then logged, but no flag
        // can be saved, so it is logged again on the next visit.
        if (sharedPreferences == null || !sharedPreferences.getBoolean("Fo_Video_tab", false)) {
            SharedPreferences sharedPreferences2 = AppUtilsKt.prefs;
            SharedPreferences.Editor edit = sharedPreferences2 != null ? sharedPreferences2.edit() : null;
            if (edit != null) {
                edit.putBoolean("Fo_Video_tab", true);
            }
            if (edit != null) {
                edit.apply();
            }
            AnalyticsHelper.getInstance(getContext()).logScreenView("Fo_Video_tab");
        }
        ThemeResources.getThemeLiveData().observe(getViewLifecycleOwner(), new ObserverAdapter(17, new VideosFragmentHandler(this, 1)));
        ItemListAdapter itemListAdapter = new ItemListAdapter(requireActivity(), 1);
        // Page 0 is the video list and page 1 the folder view.
        Fragment[] fragments = {new VideosListFragment(), new VideosFolderFragment()};
        itemListAdapter.items = new ArrayList<>(Arrays.asList(fragments));
        ((ViewPager2) getBinding().K).setAdapter(itemListAdapter);
        // attach must follow setAdapter, because the mediator builds one tab per adapter page.
        new TabLayoutMediator((TabLayout) getBinding().M, (ViewPager2) getBinding().K, new TabConfigurator(null, this, 11)).attach();
        ((TabLayout) getBinding().M).addOnTabSelectedListener(new TabCallback(3, this));
        // The ad is requested only when a network connection is available.
        if (AppUtilsKt.isNetworkAvailable(requireContext())) {
            AdConfig.requestAd(AdPlacement.PAUSE_VIDEO_NATIVE, new VideosFragmentHandler(this,0));
        }
    }

    public final n81 getBinding() {
        // Returns the binding set by onCreateView. Before that it ends in a throw, so this must
        // not be called before the view exists.
        n81 n81Var = this.binding;
        if (n81Var != null) {
            return n81Var;
        }
        dg1.j0("binding");
        throw null;
    }
}
