/*
 * Maps each CompletionState ordinal to a case number: REPEAT_CURRENT 1, LOOP_ALL 2, SHUFFLE_ALL 3
 * and ORDER 4. All other constants are left at 0.
 */
package app.widget;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;

public abstract class CompletionStateOrdinalMapping2 {
    public static final int[] $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState;

    static {
        int[] letter = new int[CompletionState.values().length];
        // Each assignment is guarded on its own, so one constant missing at run time leaves only
        // its slot at 0 and the rest still fill in.
        try {
            letter[CompletionState.REPEAT_CURRENT.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            letter[CompletionState.LOOP_ALL.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            letter[CompletionState.SHUFFLE_ALL.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            letter[CompletionState.ORDER.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState = letter;
    }
}
