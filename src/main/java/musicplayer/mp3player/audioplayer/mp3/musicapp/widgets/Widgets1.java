package musicplayer.mp3player.audioplayer.mp3.musicapp.widgets;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Build;
import android.widget.RemoteViews;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

/**
 * Holds the PendingIntent flags that Widgets2, Widgets3 and Widgets4 use for their button intents.
 * It is also the classic home-screen widget (widget_layout1): previous, play/pause and next.
 */
public final class Widgets1 extends AppWidgetProvider {
    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 31+, FLAG_UPDATE_CURRENT below
    public static final int pendingIntentFlags = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;

    /**
     * The buttons go to Widgets2's receiver, which hands them to the player and starts its
     * service when it isn't running.
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout1);
        views.setOnClickPendingIntent(R.id.prevIcon, Widgets2.createActionIntent(null, context, "prevBtn"));
        views.setOnClickPendingIntent(R.id.playPauseIcon, Widgets2.createActionIntent(null, context, "playPauseBtn"));
        views.setOnClickPendingIntent(R.id.nextIcon, Widgets2.createActionIntent(null, context, "nextBtn"));
        appWidgetManager.updateAppWidget(appWidgetIds, views);
    }
}
