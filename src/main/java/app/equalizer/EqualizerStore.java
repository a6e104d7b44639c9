package app.equalizer;

public abstract class EqualizerStore {
    public static boolean enabled;
    public static short minLevel = -1;
    public static short maxLevel = -1;
    public static int selectedBand;
    public static short bassLevel = -1;
    /** The virtualizer strength, kept like the state's reverbPreset; maxLevel holds the bass strength and minLevel the reverb preset. */
    public static short reverbPreset;
    /**
     * Starts null; writes through it fail until it is assigned.
     */
    public static EqualizerPreset state;
    public static int selectedPreset;
    public static int[] bandLevels = new int[5];
    public static boolean dirty = true;
}
