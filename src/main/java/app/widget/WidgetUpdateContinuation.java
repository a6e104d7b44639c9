/*
 * Rebuilds the widget_layout5 home-screen widget for a set of widget ids, as a Kotlin coroutine
 * body that runs straight through without suspending. For each id it fills a fresh RemoteViews
 * with a play or pause icon chosen from isPlaying and an optional shuffle icon. It also sets click
 * handlers: the whole widget and four shortcut icons open DashboardActivity, while play/pause,
 * next, previous, shuffle and favourite go through Widgets5.createActionPendingIntent. The
 * finished views are then pushed to AppWidgetManager for that id. Every input is a final field
 * captured at construction.
 */
package app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import kotlin.jvm.functions.Function2;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets1;
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets5;

import kotlinx.coroutines.CoroutineScope;


import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

public final class WidgetUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Context context;
  public final int[] appWidgetIds;
  public final MusicItem musicItem;
  public final AppWidgetManager appWidgetManager;
  public final boolean isPlaying;
  public final Integer shuffleIconRes;
  public final Widgets5 widgets;

  /**
   * Arity 2 matches the Function2 shape of (scope, continuation); continuation is the caller's
   * frame.
   */
  public WidgetUpdateContinuation(int[] appWidgetIds, Context context, MusicItem musicItem, AppWidgetManager appWidgetManager, boolean isPlaying, Integer shuffleIconRes, Widgets5 widgets5, Continuation continuation) {
    super(2, continuation);
    this.appWidgetIds = appWidgetIds;
    this.context = context;
    this.musicItem = musicItem;
    this.appWidgetManager = appWidgetManager;
    this.isPlaying = isPlaying;
    this.shuffleIconRes = shuffleIconRes;
    this.widgets = widgets5;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    return new WidgetUpdateContinuation(this.appWidgetIds, this.context, this.musicItem, this.appWidgetManager, this.isPlaying, this.shuffleIconRes, this.widgets, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // obj must be a CoroutineScope, or the cast throws ClassCastException. invokeSuspend's return
    // value is dropped and Unit is returned, which holds because that body only ever returns Unit.
    WidgetUpdateContinuation widget = (WidgetUpdateContinuation) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    widget.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    RemoteViews remoteViews;
    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
    ff1.T(obj);
    int[] iArr = this.appWidgetIds;
    // A null id array, like an empty one, pushes no update and still returns Unit.
    if (iArr != null) {
      for (int i : iArr) {
        Intent intent = new Intent(this.context, DashboardActivity.class);
        int pendingIntentFlags = Widgets1.pendingIntentFlags;
        // All the activity PendingIntents share request code 500. They stay distinct because
        // Intent.filterEquals compares the action, and each shortcut intent has its own action.
        // Extras such as fromWidget do not count toward that identity.
        PendingIntent activity = PendingIntent.getActivity(this.context, 500, intent, pendingIntentFlags);
        dg1.p(activity, "getActivity(...)");
        // Logs iArr[0] on every pass rather than the current id. For example, ids {7, 9} log 7
        // both times.
        Log.d("widget1Update", "onUpdate: " + iArr[0] + " : " + this.musicItem);
        // Every widget id gets its own built layout.
        if (iArr.length > 0) {
          Context context = this.context;
          // The layout is inflated from the context's package; with a null context, the package
          // name passed is null.
          remoteViews = new RemoteViews(context != null ? context.getPackageName() : null, R.layout.widget_layout5);
          if (this.isPlaying) {
            remoteViews.setImageViewResource(R.id.playPauseIcon, R.drawable.player_pause_icon_theme_1);
          } else {
            remoteViews.setImageViewResource(R.id.playPauseIcon, R.drawable.player_play_icon_theme_1);
          }
          Integer num = this.shuffleIconRes;
          // When no shuffle resource is given, the shuffle icon keeps the image defined in the
          // layout.
          if (num != null) {
            remoteViews.setImageViewResource(R.id.shuffleIcon, num.intValue());
          }
          Log.d("widget1Update", "onUpdate: set pending intents");
          remoteViews.setOnClickPendingIntent(R.id.parentLay, activity);
          // Each playback button gets its own action name, from which Widgets5 builds the
          // PendingIntent.
          remoteViews.setOnClickPendingIntent(R.id.playPauseIcon, Widgets5.createActionPendingIntent(this.widgets, this.context, "playPauseBtn"));
          remoteViews.setOnClickPendingIntent(R.id.nextIcon, Widgets5.createActionPendingIntent(this.widgets, this.context, "nextBtn"));
          remoteViews.setOnClickPendingIntent(R.id.prevIcon, Widgets5.createActionPendingIntent(this.widgets, this.context, "prevBtn"));
          remoteViews.setOnClickPendingIntent(R.id.shuffleIcon, Widgets5.createActionPendingIntent(this.widgets, this.context, "shuffleBtn"));
          remoteViews.setOnClickPendingIntent(R.id.favouriteIcon, Widgets5.createActionPendingIntent(this.widgets, this.context, "favBtn"));
          Intent intent2 = new Intent(this.context, DashboardActivity.class);
          // Each shortcut launches DashboardActivity with fromWidget set to true and one action
          // string: equalizer, sleepTimer, playList or trim.
          intent2.putExtra("fromWidget", true);
          intent2.setAction("equalizer");
          PendingIntent activity2 = PendingIntent.getActivity(this.context, 500, intent2, pendingIntentFlags);
          dg1.p(activity2, "getActivity(...)");
          remoteViews.setOnClickPendingIntent(R.id.equalizerIcon, activity2);
          Intent intent3 = new Intent(this.context, DashboardActivity.class);
          intent3.putExtra("fromWidget", true);
          intent3.setAction("sleepTimer");
          PendingIntent activity3 = PendingIntent.getActivity(this.context, 500, intent3, pendingIntentFlags);
          dg1.p(activity3, "getActivity(...)");
          remoteViews.setOnClickPendingIntent(R.id.sleepTimerIcon, activity3);
          Intent intent4 = new Intent(this.context, DashboardActivity.class);
          intent4.putExtra("fromWidget", true);
          intent4.setAction("playList");
          PendingIntent activity4 = PendingIntent.getActivity(this.context, 500, intent4, pendingIntentFlags);
          dg1.p(activity4, "getActivity(...)");
          remoteViews.setOnClickPendingIntent(R.id.playlistIcon, activity4);
          Intent intent5 = new Intent(this.context, DashboardActivity.class);
          intent5.putExtra("fromWidget", true);
          intent5.setAction("trim");
          PendingIntent activity5 = PendingIntent.getActivity(this.context, 500, intent5, pendingIntentFlags);
          dg1.p(activity5, "getActivity(...)");
          remoteViews.setOnClickPendingIntent(R.id.trimmerIcon, activity5);
        } else {
          remoteViews = null;
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // Without a manager, the views built for this id are discarded and the widget is left
        // unchanged.
        if (appWidgetManager != null) {
          appWidgetManager.updateAppWidget(i, remoteViews);
        }
      }
    }
    return Unit.INSTANCE;
  }
}
