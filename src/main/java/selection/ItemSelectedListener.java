package selection;

import android.view.View;
import android.widget.AdapterView;

import app.equalizer.EqualizerStore;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

/**
 * Reverb spinner of the equalizer (kind 1): the picked position is the PresetReverb preset, kept
 * in the store and set on the fragment's reverb.
 */
public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final PlayerEqualizerFragment fragment;

    public ItemSelectedListener(int kind, PlayerEqualizerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        EqualizerStore.selectedPreset = position;
        this.fragment.setReverbPreset(position);
        if (this.fragment.getPresetReverb() != null) {
            this.fragment.getPresetReverb().setPreset((short) position);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }
}
