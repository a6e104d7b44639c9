/*
 * Adapts a Kotlin Function1 to java.util.function.Predicate, so a callback that returns Boolean
 * can serve as a Java filter. The selector picks a switch branch, but every branch, including the
 * default, passes the value to the callback unchanged and returns its result. As a result, all
 * selectors filter the same way.
 */
package app.ui;

import app.ui.callbacks.AllSongsFragment;

import java.util.function.Predicate;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import kotlin.jvm.functions.Function1;

/**
 * A raw Predicate: test accepts any Object, and the callback must cope with whatever element type
 * the caller filters.
 */
public final class FilterPredicate implements Predicate {
    /**
     * Values 0 to 15 have explicit cases; any other value uses the default branch, which returns
     * the same result.
     */
    public final int selector;
    /**
     * Must return a Boolean; the (boolean) cast unboxes it, so a null or non-Boolean result throws
     * from test.
     */
    public final Function1 callback;

    public FilterPredicate(final int selector, final Function1 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public final boolean test(final Object value) {
        final Function1 first = this.callback;
        // Each branch reads a static field whose value is unused.
        switch (this.selector) {
            default: {
                final int mode = SongsDisplayFragment.DEFAULT_MODE;
                // Selector 15 and the default both read SongsDisplayFragment.DEFAULT_MODE, and
                // both return the callback's answer.
                return (boolean) first.invoke(value);
            }
            case 0: {
                final boolean openedWithFile = DashboardActivity.openedWithFile;
                return (boolean) first.invoke(value);
            }
            // Selectors 1 through 8 read AllSongsFragment.DEFAULT_MODE and otherwise match every
            // other branch.
            case 1: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 2: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 3: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 4: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 5: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 6: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 7: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 8: {
                final int mode = AllSongsFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            // Selectors 9 through 14 read PlayListDisplayFragment.DEFAULT_MODE; the test result
            // still comes only from the callback.
            case 9: {
                final int mode = PlayListDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 10: {
                final int mode = PlayListDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 11: {
                final int mode = PlayListDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 12: {
                final int mode = PlayListDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 13: {
                final int mode = PlayListDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 14: {
                final int mode = PlayListDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
            case 15: {
                final int mode = SongsDisplayFragment.DEFAULT_MODE;
                return (boolean) first.invoke(value);
            }
        }
    }
}
