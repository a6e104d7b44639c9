/*
 * Builds a table once, at class load, that maps each CompletionState ordinal to a case number from
 * 1 to 4.
 */
package app.ui.callbacks;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;

// Maps each CompletionState ordinal to its case number.
public abstract class CompletionStateSwitchMap {
    public static final int[] $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState;

    static {
        // Sized by values() so every ordinal is a valid index; any constant not listed keeps 0.
        int[] ordinals = new int[CompletionState.values().length];
        try {
            // A constant missing at run time throws NoSuchFieldError, which is ignored so the
            // remaining entries still fill in.
            ordinals[CompletionState.REPEAT_CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompletionState.LOOP_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompletionState.SHUFFLE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompletionState.ORDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState = ordinals;
    }
}
