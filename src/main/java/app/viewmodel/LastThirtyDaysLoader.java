/*
 * A suspend block that builds a list of items from the last 30 days. It computes the instant 30
 * days before now, formats it as day-month-year with 24-hour time, and passes the formatted text
 * and the epoch milliseconds to a SwitchLambda that holds the result list. It then returns that
 * list.
 */
package app.viewmodel;

import kotlin.jvm.functions.Function2;
import app.coroutines.flow.SwitchLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.util.MediaLoader;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class LastThirtyDaysLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the Unit-returning blocks, invoke passes through invokeSuspend's value, so the
        // caller receives the list.
        return ((LastThirtyDaysLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        Lazy listenerHolder = MediaLoader.lazyHelper;
        ArrayList arrayList = new ArrayList();
        // The list is handed to the SwitchLambda and later returned, so whatever that call adds to
        // it is the result.
        SwitchLambda switchLambda = new SwitchLambda(7, arrayList);
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        // Field 6 is Calendar.DAY_OF_YEAR, so this moves the calendar back 30 days, across month
        // and year borders as needed.
        calendar.add(6, -30);
        String format = simpleDateFormat.format(new Date(calendar.getTimeInMillis()));
        dg1.p(format, "format(...)");
        // The text and the milliseconds describe the same instant; both come from the adjusted
        // calendar.
        switchLambda.invoke(format, calendar.getTimeInMillis());
        return arrayList;
    }

    public LastThirtyDaysLoader(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies hold no state, so each run recomputes the cutoff from the current time.
        return new LastThirtyDaysLoader(2, continuation);
    }
}
