package musicplayer.mp3player.audioplayer.mp3.musicapp.widgets;

import android.appwidget.AppWidgetProvider;
import android.os.Build;

/**
 * Holds the PendingIntent flags that Widgets2, Widgets3 and Widgets4 use for their button intents.
 */
public final class Widgets1 extends AppWidgetProvider {
    // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 31+, FLAG_UPDATE_CURRENT below
    public static final int pendingIntentFlags = Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728;
}
