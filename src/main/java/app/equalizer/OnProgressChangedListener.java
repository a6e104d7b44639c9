package app.equalizer;

/** What a PlayerAnalogController dial tells of its progress; EqualizerTarget says which effect. */
public interface OnProgressChangedListener {
}
