package pager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.viewmodel.MusicViewModel;

/**
 * Page listener of the home screen's pager (kind 2): the selected page becomes the music view
 * model's selected tab, which decides where album songs are loaded from.
 */
public final class ItemListAdapterCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Fragment fragment;

    public ItemListAdapterCallback(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        new ViewModelProvider(this.fragment.requireActivity()).get(MusicViewModel.class).selectedIndex = position;
    }
}
