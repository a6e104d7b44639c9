package app.equalizer;

import android.view.View;
import android.widget.Spinner;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

import androidx.navigation.NavController;

/**
 * actionId picks the behaviour, so one listener class serves both buttons of the same fragment.
 */
public final class EqualizerClickListener implements View.OnClickListener {
    // 0 leaves the equalizer screen, any other value opens the preset spinner
    public final int actionId;
    public final PlayerEqualizerFragment fragment;

    public EqualizerClickListener(PlayerEqualizerFragment playerEqualizerFragment, int i) {
        this.actionId = i;
        this.fragment = playerEqualizerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PlayerEqualizerFragment fragment = this.fragment;
        switch (this.actionId) {
            case 0:
                int i = PlayerEqualizerFragment.ACCENT_COLOR;
                // Acts only while fragment.getActivity() is non-null. The state is saved before q() runs, so
                // the settings persist even when the screen is left.
                if (fragment.getActivity() != null) {
                    PlayerEqualizerFragment.Companion.saveSettings();
                    ((NavController) fragment.lazyBinding.getValue()).popBackStack();
                    return;
                }
                return;
            default:
                int i2 = PlayerEqualizerFragment.ACCENT_COLOR;
                ((Spinner) fragment.getBinding().m).performClick();
                return;
        }
    }
}
