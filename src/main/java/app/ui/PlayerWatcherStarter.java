/*
 * A coroutine body that starts the dashboard's recursive file observer. create makes a fresh copy
 * bound to a new continuation, invoke runs that copy at once, and invokeSuspend never suspends and
 * always returns Unit.
 */
package app.ui;

import com.google.android.gms.internal.ads.ff1;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import kotlin.jvm.functions.Function2;
import app.filewatch.RecursiveFileObserver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class PlayerWatcherStarter extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DashboardActivity activity;

   public PlayerWatcherStarter(DashboardActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlayerWatcherStarter(this.activity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The scope argument is only cast, and invoke returns whatever invokeSuspend returns.
      return ((PlayerWatcherStarter)this.create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ff1.T(result);
      try {
         RecursiveFileObserver fileObserver = this.activity.fileObserver;
         // If no observer has been set up yet, nothing is started.
         if (fileObserver == null) {
            return unit;
         }

         if (fileObserver != null) {
            fileObserver.startWatching();
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return unit;
   }
}
