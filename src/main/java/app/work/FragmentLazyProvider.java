package app.work;

import androidx.fragment.app.Fragment;

import app.util.ThemeResources;

import kotlin.jvm.functions.Function0;

/** Lazy value of a fragment (kind 7): the theme's icon colour, resolved in its context. */
public final class FragmentLazyProvider implements Function0 {
    public final int kind;
    public final Fragment fragment;

    public FragmentLazyProvider(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireContext().getColor(ThemeResources.getThemeIconColor(ThemeResources.theme));
    }
}
