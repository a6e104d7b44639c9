package app.equalizer;

/**
 * Same fields as EqualizerPreset plus enabled; bandLevels keeps its five zero slots when the saved JSON
 * has none (the first "{}").
 */
public final class EqualizerState {
    public boolean enabled;
    public int selectedBand;
    public short maxLevel;
    public short minLevel;
    public int presetIndex;
    public int[] bandLevels = new int[5];
    public short reverbPreset;
}
