/*
 * Maps CompletionState constants to fixed switch labels 1 to 4, so switches on the enum keep their
 * cases even if the enum's ordinal order changes.
 */
package app.viewmodel;

import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;

public abstract class CompletionStateMapping {
    public static final int[] $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState;

    static {
        // Sized by the enum's constant count; any constant not listed below keeps label 0, which
        // matches no case.
        int[] is = new int[CompletionState.values().length];
        // Each lookup is guarded on its own, so a constant missing at run time leaves its slot at
        // 0 and does not stop the others; for example, REPEAT_CURRENT's ordinal slot holds 1.
        try {
            is[CompletionState.REPEAT_CURRENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CompletionState.LOOP_ALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[CompletionState.SHUFFLE_ALL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[CompletionState.ORDER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every slot has been filled.
        $SwitchMap$musicplayer$mp3player$audioplayer$mp3$musicapp$player$CompletionState = is;
    }
}
