/*
 * Builds a lookup table from each CompletionState ordinal to a case number: 1 for REPEAT_CURRENT,
 * 2 for LOOP_ALL, 3 for SHUFFLE_ALL and 4 for ORDER, so a switch can branch on that number.
 */
package app.ui.callbacks;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;

public abstract class CompletionStateMapping {
    public static final int[] $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState;

    static {
        // The table is sized to values().length, so a constant not set below keeps the value 0.
        int[] ordinals = new int[CompletionState.values().length];
        // Each try lets one missing constant leave its slot at 0 without stopping the later
        // mappings.
        try {
            ordinals[CompletionState.REPEAT_CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[CompletionState.LOOP_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[CompletionState.SHUFFLE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[CompletionState.ORDER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState = ordinals;
    }
}
