/*
 * A coroutine body run on the dashboard that creates a Recently Played playlist the first time the
 * app starts. First start is read from the isStart preference, which is cleared before the
 * playlist is inserted through the main view model.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ff1;

import kotlin.jvm.functions.Function2;
import app.startup.SwitchInvoker;
import app.util.AppUtilsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import kotlin.Unit;

public final class PlaylistCreator extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DashboardActivity activity;

   public PlaylistCreator(DashboardActivity activity, Continuation completion) {
      super(2, completion);
      this.activity = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new PlaylistCreator(this.activity, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      PlaylistCreator lambda = (PlaylistCreator) this.create((CoroutineScope) value, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      // The result of invokeSuspend is discarded and Unit is returned, which is the same value
      // because the body never suspends.
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ff1.T(result);
      SharedPreferences prefs = AppUtilsKt.prefs;
      int isFirstStart;
      // A missing isStart key defaults to true, so a fresh install counts as a first start; when
      // the preferences are not loaded, it never counts as one.
      if (prefs != null) {
         isFirstStart = 1;
         if (!prefs.getBoolean("isStart", true)) {
            isFirstStart = 0;
         }
      } else {
         isFirstStart = 0;
      }

      // On the first start, create the "Recently Played" playlist once
      if (isFirstStart != 0) {
         SharedPreferences preferences = AppUtilsKt.prefs;
         SharedPreferences.Editor editor;
         if (preferences != null) {
            editor = preferences.edit();
         } else {
            editor = null;
         }

         // The flag is written false before the insert is requested, so later runs skip the insert
         // whatever its outcome. apply writes the change asynchronously.
         if (editor != null) {
            editor.putBoolean("isStart", false);
         }

         if (editor != null) {
            editor.apply();
         }

         // The name is a fixed literal, while the description comes from a string resource.
         PlayListItem playListItem = new PlayListItem("Recently Played",
                 this.activity.getString(R.string.latest_100_songs_are_collected_in_the_playlist), 0, null, null);
         this.activity.getMainViewModel().insertPlayList(playListItem, new SwitchInvoker(5));
      }

      return Unit.INSTANCE;
   }
}
