/*
 * Turns WorkManager's RescheduleReceiver on or off in the package manager, as a coroutine body
 * that takes a Boolean. The flag reaches invokeSuspend through create, which copies it into the
 * enabled field of a new instance. invokeSuspend then passes the flag to
 * PackageManagerHelper.setComponentEnabled and finishes without suspending.
 */
package app.work;

import android.content.Context;

import androidx.work.impl.background.systemalarm.RescheduleReceiver;
import androidx.work.impl.utils.PackageManagerHelper;

import com.google.android.gms.internal.ads.ff1;

import kotlin.jvm.functions.Function2;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class RescheduleReceiverToggle extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Not final, because create sets it after construction; only invokeSuspend reads it.
   */
  public boolean enabled;
  public final Context context;

  public RescheduleReceiverToggle(Context context, Continuation continuation) {
    super(2, continuation);
    this.context = context;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    RescheduleReceiverToggle toggle = new RescheduleReceiverToggle(this.context, continuation);
    toggle.enabled = ((Boolean) obj).booleanValue();
    return toggle;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // obj must be a Boolean. A different type throws ClassCastException, and null throws
    // NullPointerException on unboxing.
    boolean booleanValue = ((Boolean) obj).booleanValue();
    RescheduleReceiverToggle toggle = (RescheduleReceiverToggle) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    // The result is dropped and invoke always returns Unit, because invokeSuspend never suspends.
    toggle.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ff1.T(obj);
    boolean enabled = this.enabled;
    // Passes the context, the RescheduleReceiver class and the flag to PackageManagerHelper.setComponentEnabled.
    PackageManagerHelper.setComponentEnabled(this.context, RescheduleReceiver.class, enabled);
    return Unit.INSTANCE;
  }
}
