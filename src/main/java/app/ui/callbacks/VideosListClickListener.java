/*
 * Handles the video list screen's buttons by kind: 0 navigates up, 1 opens the search bar with the
 * keyboard, 2 closes it and clears the query, and any other kind opens the sorting dialog. Opening
 * and closing search swap topContainer and searchLayout, so after either click one of them is
 * shown and the other is gone.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import app.util.AppUtilsKt;
import app.coroutines.flow.SwitchLambda;
import app.logging.LogHelper;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import androidx.navigation.NavController;

/**
 * Click handlers of {@link VideosListFragment}; {@code kind} selects which one runs.
 */
public final class VideosListClickListener implements View.OnClickListener {
    public final int kind;
    public final VideosListFragment fragment;

    public VideosListClickListener(VideosListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VideosListFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int mode = VideosListFragment.DEFAULT_MODE;
                ((NavController) fragment.navControllerLazy.getValue()).navigateUp();
                return;
            }
            case 1: {
                int mode = VideosListFragment.DEFAULT_MODE;
                // Open the search bar and show the keyboard
                ((RelativeLayout) fragment.getBinding().topContainer).setVisibility(8);
                // Visibility 8 is View.GONE and 0 is View.VISIBLE.
                fragment.getBinding().searchLayout.setVisibility(0);
                ((EditText) fragment.getBinding().searchInput).requestFocus();
                try {
                    // requireActivity throws if the fragment is detached; that and any other
                    // exception is logged under initializeViews instead of crashing the click.
                    InputMethodManager inputMethodManager = (InputMethodManager) fragment.requireActivity()
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.showSoftInput((EditText) fragment.getBinding().searchInput, 1);
                    }
                } catch (Exception e) {
                    LogHelper.logText("initializeViews: ", e.getMessage(), "initializeViews");
                }
                return;
            }
            case 2: {
                int mode = VideosListFragment.DEFAULT_MODE;
                // Close the search bar and clear the query
                ((RelativeLayout) fragment.getBinding().topContainer).setVisibility(0);
                fragment.getBinding().searchLayout.setVisibility(8);
                ((EditText) fragment.getBinding().searchInput).setText("");
                return;
            }
            default: {
                int mode = VideosListFragment.DEFAULT_MODE;
                // The sorting dialog receives a SwitchLambda of kind 6 bound to this fragment as
                // its callback.
                AppUtilsKt.showSortingDialog(fragment.requireContext(), (kotlin.jvm.functions.Function2) new SwitchLambda(6, fragment));
                return;
            }
        }
    }
}
