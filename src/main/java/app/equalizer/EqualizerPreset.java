/*
 * Serializable equalizer settings with five band-level slots; min and max levels start at -1 until
 * assigned.
 */
package app.equalizer;

import java.io.Serializable;

public final class EqualizerPreset implements Serializable {
    public int selectedBand;
    public short maxLevel = -1;
    public short minLevel = -1;
    public int presetIndex;
    public int[] bandLevels = new int[5];
    public short reverbPreset;

}
