/*
 * Applies one band's seek bar moves to the audio equalizer, the shared EqualizerStore fields and
 * the chart. Progress plus levelOffset gives the band level. The chart point is read back from the
 * equalizer and shifted down again. Touching a bar resets the selected band and preset index to 0,
 * and releasing it saves the settings.
 */
package app.equalizer;

import android.media.audiofx.Equalizer;
import android.widget.SeekBar;

import com.db.chart.view.LineChartView;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.material.tabs.TabLayout;

import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment;

import com.db.chart.model.LineSet;

public final class BandSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final short band;
    public final PlayerEqualizerFragment fragment;
    /**
     * Added to progress to form the band level: progress 2000 with offset -1500 gives level 500.
     */
    public final short levelOffset;

    public BandSeekBarListener(PlayerEqualizerFragment playerEqualizerFragment, short s, short s2) {
        this.fragment = playerEqualizerFragment;
        this.band = s;
        this.levelOffset = s2;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        PlayerEqualizerFragment fragment = this.fragment;
        try {
            Equalizer equalizer = fragment.getEqualizer();
            if (equalizer != null) {
                // When the equalizer is null the level is not set, but the steps below still run.
                equalizer.setBandLevel(this.band, (short)(i + this.levelOffset));
            }
            // each band's seek bar uses the band index as its view id
            float[] points = fragment.getPoints();
            int id = seekBar.getId();
            Equalizer equalizer2 = fragment.getEqualizer();
            dg1.m(equalizer2);
            // The point comes from the level the equalizer now reports, minus the offset, so it is
            // on the progress scale again: 500 - (-1500) = 2000.
            points[id] = ((float) equalizer2.getBandLevel(this.band)) - ((float) this.levelOffset);
            // The seek bar id indexes both five-slot arrays, so it must be 0 to 4, or the
            // exception is caught and the rest is skipped.
            EqualizerStore.bandLevels[seekBar.getId()] = i + this.levelOffset;
            EqualizerStore.state.bandLevels[seekBar.getId()] = i + this.levelOffset;
            LineSet listener = fragment.chartData;
            if (listener != null) {
                listener.updateValues(fragment.getPoints());
            }
            ((LineChartView) fragment.getBinding().k).notifyDataUpdate();
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // A manual move leaves any preset, so the store and the first tab are reset to index 0.
        EqualizerStore.selectedBand = 0;
        EqualizerStore.state.presetIndex = 0;
        PlayerEqualizerFragment fragment = this.fragment;
        ((TabLayout) fragment.getBinding().t).selectTab(((TabLayout) fragment.getBinding().t).getTabAt(0), true);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        int i = PlayerEqualizerFragment.ACCENT_COLOR;
        // Saving happens once, on release, not on every progress step.
        PlayerEqualizerFragment.Companion.saveSettings();
    }
}
