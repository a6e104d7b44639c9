/*
 * A suspend block that runs after songs have been added to a playlist: it calls onComplete, then
 * shows a toast that counts the songs added. Any exception in that work is printed and dropped, so
 * the coroutine still ends normally with Unit.
 */
package app.viewmodel;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.util.AppUtilsKt;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.util.List;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import kotlin.Unit;

public final class AddSongsToPlaylistCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List songs;
    public final Context context;
    public final Function0 onComplete;

    public AddSongsToPlaylistCoroutine(final List songs, final Context context, final Function0 onComplete, final Continuation continuation) {
        super(2, continuation);
        this.songs = songs;
        this.context = context;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1) {
        // Each invoke builds a fresh copy bound to the given continuation and runs it at once; the
        // caller always gets Unit, whatever invokeSuspend returns.
        final AddSongsToPlaylistCoroutine addSongsToPlaylistCoroutine = (AddSongsToPlaylistCoroutine)this.create((Object)p0, (Continuation)p1);
        final Unit value = Unit.INSTANCE;
        addSongsToPlaylistCoroutine.invokeSuspend(value);
        return value;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final Context context = this.context;
        final List songs = this.songs;
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(o);
        try {
            final int size = songs.size();
            String s;
            // The plural string is used only above one song, so both 0 and 1 use the singular
            // word.
            if (size > 1) {
                s = context.getString(R.string.songs);
            }
            else {
                s = context.getString(R.string.song);
            }
            dg1.m((Object)s);
            // onComplete runs before the toast, so an exception thrown by it skips the toast.
            this.onComplete.invoke();
            AppUtilsKt.showToast(context, songs.size() + " " + s + context.getString(R.string.added_to_the_playlist));
        }
        catch (Exception ex) {
            // Printing the exception and falling through keeps a failure from reaching the
            // launching scope.
            ex.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The copy shares songs, context and onComplete with this block; only the continuation
        // differs.
        return new AddSongsToPlaylistCoroutine(this.songs, this.context, this.onComplete, continuation);
    }
}
