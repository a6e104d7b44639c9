package toggle;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.equalizer.EqualizerStore;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

/**
 * Equalizer on/off switch (kind 1): the state is kept in the store, set on the fragment's
 * equalizer, bass boost and virtualizer, and the blocker over the controls shows while it is off.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final PlayerEqualizerFragment fragment;

    public CheckedChangeListener(int kind, PlayerEqualizerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        EqualizerStore.dirty = isChecked;
        if (this.fragment.getEqualizer() != null) {
            this.fragment.getEqualizer().setEnabled(isChecked);
        }
        if (this.fragment.getBassBoost() != null) {
            this.fragment.getBassBoost().setEnabled(isChecked);
        }
        if (this.fragment.getVirtualizer() != null) {
            this.fragment.getVirtualizer().setEnabled(isChecked);
        }
        ((FrameLayout) this.fragment.getBinding().g).setVisibility(isChecked ? View.INVISIBLE : View.VISIBLE);
    }
}
