package app.work;

import androidx.fragment.app.Fragment;

import app.ui.callbacks.PlaylistFragment;
import app.util.ThemeResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A fragment's deferred step, by kind: 6 redraws the playlist list once a rename is saved; 7 is the
 * theme's icon colour, resolved in the fragment's context.
 */
public final class FragmentLazyProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentLazyProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 6) {
            PlaylistFragment playlistFragment = (PlaylistFragment) this.fragment;
            if (playlistFragment.adapter != null) {
                playlistFragment.adapter.notifyDataSetChanged();
            }
            return Unit.INSTANCE;
        }
        return this.fragment.requireContext().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme));
    }
}
