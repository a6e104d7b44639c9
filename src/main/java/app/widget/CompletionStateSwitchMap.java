/*
 * Builds, once at class load, a table from each CompletionState ordinal to a case number from 1 to
 * 4 for switch statements over that enum. Any ordinal without a listed constant keeps the value 0.
 */
package app.widget;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;

/** Maps {@link CompletionState} ordinals to switch case labels. */
public abstract class CompletionStateSwitchMap {
    public static final int[] $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState;

    static {
        // Sized from the enum's values() at run time. For example, if LOOP_ALL has ordinal 1, then
        // cases[1] becomes 2.
        int[] cases = new int[CompletionState.values().length];
        // Each assignment is guarded on its own. If one constant is missing at run time, its
        // NoSuchFieldError is swallowed and only that entry stays 0.
        try {
            cases[CompletionState.REPEAT_CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CompletionState.LOOP_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CompletionState.SHUFFLE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[CompletionState.ORDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState = cases;
    }
}
