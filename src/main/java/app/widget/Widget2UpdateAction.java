/*
 * Redraws each widget id in ids with the widget_layout2 layout when run as a coroutine body. Every
 * view shows a pause icon while playing and a play icon otherwise, and it takes an optional
 * shuffle image. A tap on the widget opens DashboardActivity, and the buttons send playPauseBtn,
 * nextBtn and prevBtn actions through PendingIntents from Widgets2.createActionIntent.
 * invokeSuspend does all its work without suspending and returns Unit. A null ids skips
 * everything, and a null manager means views are built but never applied.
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
import musicplayer.mp3player.audioplayer.mp3.musicapp.widgets.Widgets2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class Widget2UpdateAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int[] ids;
    public final MusicItem item;
    public final AppWidgetManager manager;
    public final boolean isPlaying;
    /**
     * Null leaves the shuffle icon as the layout defines it; otherwise it holds a drawable
     * resource id.
     */
    public final Integer shuffleIconRes;
    public final Widgets2 widgets;
    public final Context context;

    public Widget2UpdateAction(int[] ids, Context context, MusicItem item, AppWidgetManager manager, boolean isPlaying, Integer shuffleIconRes, Widgets2 widgets, Continuation continuation) {
        // Arity 2 matches invoke, which receives a scope and a continuation.
        super(2, continuation);
        this.ids = ids;
        this.context = context;
        this.item = item;
        this.manager = manager;
        this.isPlaying = isPlaying;
        this.shuffleIconRes = shuffleIconRes;
        this.widgets = widgets;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept. The copy shares every captured field and differs only in
        // its continuation.
        return new Widget2UpdateAction(ids, context, item, manager, isPlaying, shuffleIconRes, widgets, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy bound to the given continuation, and Unit is returned
        // whatever the body yields.
        Widget2UpdateAction action = (Widget2UpdateAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T(obj);
        int[] idsList = ids;
        if (idsList != null) {
            MusicItem musicItem = item;
            for (int id : idsList) {
                Intent intent = new Intent(context, DashboardActivity.class);
                int i = Widgets1.pendingIntentFlags;
                // Built anew for each id, but with request code 500 and the same plain intent on
                // each pass, so the PendingIntents it returns all match one another.
                PendingIntent pendingIntentActivity = PendingIntent.getActivity(context, 500, intent, Widgets1.pendingIntentFlags);
                dg1.p(pendingIntentActivity, "getActivity(...)");
                Log.d("widget1Update", "onUpdate: " + idsList[0] + " : " + musicItem);
                RemoteViews remoteViews;
                // A view is built for every id before it is passed to updateAppWidget.
                {
                    String string = context != null ? context.getPackageName() : null;
                    remoteViews = new RemoteViews(string, R.layout.widget_layout2);
                    if (isPlaying) {
                        remoteViews.setImageViewResource(R.id.playPauseIcon, R.drawable.player_pause_icon_theme_1);
                    } else {
                        remoteViews.setImageViewResource(R.id.playPauseIcon, R.drawable.player_play_icon_theme_1);
                    }
                    Number resId = shuffleIconRes;
                    if (resId != null) {
                        remoteViews.setImageViewResource(R.id.shuffleIcon, resId.intValue());
                    }
                    Log.d("widget1Update", "onUpdate: set pending intents");
                    remoteViews.setOnClickPendingIntent(R.id.parentLay, pendingIntentActivity);
                    // Each control's PendingIntent comes from Widgets2.createActionIntent with its
                    // own action string. The shuffle icon gets an image but no click action in
                    // this layout.
                    remoteViews.setOnClickPendingIntent(R.id.playPauseIcon, Widgets2.createActionIntent(widgets, context, "playPauseBtn"));
                    remoteViews.setOnClickPendingIntent(R.id.nextIcon, Widgets2.createActionIntent(widgets, context, "nextBtn"));
                    remoteViews.setOnClickPendingIntent(R.id.prevIcon, Widgets2.createActionIntent(widgets, context, "prevBtn"));
                }
                AppWidgetManager appWidgetManager = manager;
                // Without a manager, the finished view is dropped and the loop moves on to the
                // next id.
                if (appWidgetManager != null) {
                    appWidgetManager.updateAppWidget(id, remoteViews);
                }
            }
        }
        // Unit is the only result, so a caller resuming this body never sees COROUTINE_SUSPENDED.
        return Unit.INSTANCE;
    }
}
