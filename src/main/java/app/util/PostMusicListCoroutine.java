/*
 * Coroutine body that publishes a loaded music list to the LiveData behind MediaLoader.lazyHelper.
 * create copies the captured list, context and holder into a new instance bound to the given
 * continuation. invoke runs that new instance's invokeSuspend, which finishes in one pass without
 * suspending.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PostMusicListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList musicItems;
    public final Context context;
    public final FlagConstants holder;

    public PostMusicListCoroutine(ArrayList arrayList, Context context, FlagConstants flagConstants, Continuation continuation) {
        super(2, continuation);
        this.musicItems = arrayList;
        this.context = context;
        this.holder = flagConstants;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        return new PostMusicListCoroutine(this.musicItems, this.context, this.holder, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is cast but not stored, and each invoke builds a new instance that
        // shares the same captured objects by reference.
        return ((PostMusicListCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        // postValue may be called from any thread and delivers on the main thread. The list is
        // posted before the lifecycle check, so observers get it even when the activity is
        // finishing.
        ArrayList arrayList = this.musicItems;
        ((MutableLiveData) MediaLoader.lazyHelper.getValue()).postValue(arrayList);
        Context context = this.context;
        // Only an Activity context is checked: a destroyed or finishing one stops here, while any
        // other Context always goes on to the holder step.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                return Unit.INSTANCE;
            }
        }
        // Throws NullPointerException if holder is null.
        this.holder.getClass();
        dg1.q(arrayList, "musicItems");
        // Every path returns Unit and never the suspended marker, so the coroutine completes
        // within a single call.
        return Unit.INSTANCE;
    }
}
