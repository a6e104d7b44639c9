package app.equalizer;

/**
 * Same fields as EqualizerPreset plus enabled, but bandLevels starts null.
 */
public final class EqualizerState {
    public boolean enabled;
    public int selectedBand;
    public short maxLevel;
    public short minLevel;
    public int presetIndex;
    public int[] bandLevels;
    public short reverbPreset;
}
