/*
 * Home-screen widget provider whose PendingIntents from createActionIntent return to this receiver
 * as shuffleBtn, prevBtn, playPauseBtn or nextBtn. Each is forwarded as an implicit broadcast
 * carrying widgetName=widget3. Play/pause also refreshes the play/pause image on all placed
 * instances and starts the music service, by an API-level-dependent path, when AppUtilsKt says it
 * is not running. onUpdate collects completion mode, current song and isResumed for
 * favoriteWidget3Update. State is shared through the static AppUtilsKt.prefs, which onReceive,
 * onEnabled and onUpdate point at the ScreenMirroring preferences; onEnabled and onDisabled keep
 * the WIDGET3 flag there.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.work.Data;
import kotlin.NoWhenBranchMatchedException;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;

import app.logging.LogHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.CompletionState;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicService;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicServiceWorker;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlatformHelper;

import app.util.AppUtilsKt;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import app.widget.FavoriteWidget3UpdateKt;

import androidx.work.WorkManager;

import kotlinx.coroutines.Dispatchers;

public final class Widgets3 extends AppWidgetProvider {
    /**
     * All buttons share request code 600, so the action string alone distinguishes their
     * PendingIntents, since intent matching compares actions. FLAG_UPDATE_CURRENT then reuses the
     * existing PendingIntent for an action.
     */
    public static final PendingIntent createActionIntent(Widgets3 widgets, Context context, String action) {
        Intent intent = new Intent(context, Widgets3.class);
        intent.setAction(action);
        return PendingIntent.getBroadcast(context, 600, intent, Widgets1.pendingIntentFlags);
    }

    /**
     * The extra widgetName identifies this widget as the sender; with a null context nothing is
     * broadcast.
     */
    public static void sendPlayerBroadcast(Context context, String action) {
        Intent intent = new Intent(action);
        intent.putExtra("widgetName", "widget3");
        if (context != null) {
            context.sendBroadcast(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Called first so the framework's own widget actions still reach onUpdate, onEnabled and
        // onDisabled before the button actions below are matched.
        super.onReceive(context, intent);
        final String action = intent != null ? intent.getAction() : null;
        LogHelper.logMessage("onReceive: ", action, "widget1Broadcast");

        // Null deliveries are logged before this return; a null action, or one that matches no
        // case, is otherwise ignored.
        if (intent == null) {
            return;
        }

        if (action == null) {
            return;
        }

        switch (action) {
            // shuffleBtn falls through to the prevBtn branch, so both are only forwarded to the
            // player.
            case "shuffleBtn":
            case "prevBtn":
                sendPlayerBroadcast(context, action);
                break;

            case "playPauseBtn":
                // Sent before the try, so the player hears about the press even when the steps
                // below throw. Every exception in the try is swallowed silently.
                sendPlayerBroadcast(context, action);
                try {
                    if (context != null) {
                        // Private mode; updatePlayPauseIcon later reads isResumed from this file.
                        AppUtilsKt.prefs = context.getSharedPreferences("ScreenMirroring", 0);
                    }
                    boolean isService = AppUtilsKt.isMusicServiceRunning(context);

                    SharedPreferences prefs = AppUtilsKt.prefs;
                    // The isMusicService preference is logged only; the start decision rests on
                    // isMusicServiceRunning.
                    Log.d("widget1Broadcast", "isService: " + (prefs != null && prefs.getBoolean("isMusicService", false)));

                    if (context != null) {
                        Widgets3.updatePlayPauseIcon(context);
                    }

                    // startIntent (widget=fromWidget) serves the API 26–30 and older branches.
                    // From API 31, the same pair is handed to MusicServiceWorker as work input.
                    if (!isService) {
                        Log.e("musicService", "isService: start service again");
                        Intent startIntent = new Intent(context, MusicService.class);
                        startIntent.putExtra("widget", "fromWidget");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Start the service through a tagged one-time worker
                            Map<String, Object> map = new LinkedHashMap<>();
                            map.put("widget", "fromWidget");
                            Data inputData = new Data(map);
                            // The returned bytes are dropped; the call has effect only by
                            // throwing, e.g. on oversized Data, which the catch below absorbs.
                            Data.toByteArrayInternal(inputData);

                            OneTimeWorkRequest.Builder serviceRequest = new OneTimeWorkRequest.Builder(MusicServiceWorker.class);
                            serviceRequest.setInputData(inputData);
                            serviceRequest.addTag("MUSIC_SERVICE_WORKER");
                            WorkRequest request = serviceRequest.build();

                            if (context != null) {
                                WorkManager.getInstance(context).enqueue(request);
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            if (context != null) {
                                PlatformHelper.startForegroundCompat(context, startIntent);
                            }
                        } else {
                            if (context != null) {
                                context.startService(startIntent);
                            }
                        }
                    }

                } catch (Exception ignored) {
                }
                break;

            case "nextBtn":
                sendPlayerBroadcast(context, action);

                break;
        }
    }

    /**
     * Invoked when the first instance is placed. prefs is repointed before the write so
     * WIDGET3=true goes to the ScreenMirroring file; apply() saves it asynchronously.
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        if (context != null) {
            AppUtilsKt.prefs = context.getSharedPreferences("ScreenMirroring", 0);
        }
        SharedPreferences prefs = AppUtilsKt.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putBoolean("WIDGET3", true);
            editor.apply();
        }
    }

    /**
     * Invoked after the last instance is removed. AppUtilsKt.prefs is not reassigned here, so
     * WIDGET3=false goes to whatever file prefs currently holds, or nowhere if it is null.
     */
    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        SharedPreferences prefs = AppUtilsKt.prefs;
        SharedPreferences.Editor editor = prefs != null ? prefs.edit() : null;
        if (editor != null) {
            editor.putBoolean("WIDGET3", false);
            editor.apply();
        }
    }

    /**
     * Static, needing no provider instance; context must be non-null. It only reads
     * AppUtilsKt.prefs, so if no caller has set it, isResumed is false.
     */
    public static void updatePlayPauseIcon(Context context) {

        Log.d("updatePlayPause", "updatePlayPause widget");
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        ComponentName thisWidget = new ComponentName(context, Widgets3.class);
        int[] appWidgetIds = appWidgetManager != null ? appWidgetManager.getAppWidgetIds(thisWidget) : null;

        RemoteViews updateViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout3);

        final SharedPreferences prefs = AppUtilsKt.prefs;
        // true picks the play drawable; false, also when prefs is null, picks the pause drawable.
        final boolean isResumed = prefs != null && prefs.getBoolean("isResumed", false);

        if (appWidgetIds != null) {
            for (int widget : appWidgetIds) {
                // The image is set only while at the first id, but updateViews is a single shared
                // object, so every id gets it. With ids {3, 8}, it is set at 3 and both 3 and 8
                // receive it. An empty id array does nothing.
                if (widget == appWidgetIds[0]) {
                    if (isResumed) {
                        updateViews.setImageViewResource(R.id.playPauseIcon, R.drawable.player_play_icon_theme_1);
                    } else {
                        updateViews.setImageViewResource(R.id.playPauseIcon, R.drawable.player_pause_icon_theme_1);
                    }
                }

                appWidgetManager.partiallyUpdateAppWidget(widget, updateViews);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Log.d("widget1Update", "onUpdate: " + (appWidgetIds != null ? appWidgetIds.length : null));

        if (context != null) {
            AppUtilsKt.prefs = context.getSharedPreferences("ScreenMirroring", 0);
        }
        Integer cmplStateIcon = null;

        // LOOP_ALL's string is the default. valueOf throws IllegalArgumentException, not caught
        // here, for text that names no constant.
        String cmplState = AppUtilsKt.getCompletionState(CompletionState.LOOP_ALL.toString());

        CompletionState updateCompletionState = null;

        if (cmplState != null) {
            updateCompletionState = CompletionState.valueOf(cmplState);
        }

        if (updateCompletionState == null) {
        } else {
            // Maps the four modes to drawables, e.g. ORDER to ic_oder_loop; any other constant
            // throws. A null string skips this, leaving the icon null for favoriteWidget3Update.
            switch (updateCompletionState) {
                case REPEAT_CURRENT:
                    cmplStateIcon = R.drawable.ic_repeat_current;
                    break;
                case LOOP_ALL:
                    cmplStateIcon = R.drawable.ic_loop_all;
                    break;
                case SHUFFLE_ALL:
                    cmplStateIcon = R.drawable.shuffle_icon;
                    break;
                case ORDER:
                    cmplStateIcon = R.drawable.ic_oder_loop;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }

        MusicItem song = AppUtilsKt.getCurrentSong();
        boolean isResumed = AppUtilsKt.getBooleanPref("isResumed");

        // Refresh the widget views in a background coroutine
        Integer stateIcon = cmplStateIcon;
        // stateIcon exists because a lambda may capture only effectively final locals, and
        // cmplStateIcon is reassigned above. Song and isResumed are read on the calling thread and
        // passed as fixed values, together with the ids, context, manager, icon and this provider.
        dg1.N(ff1.a(Dispatchers.getIO()), null, null, (blockScope, blockContinuation) -> FavoriteWidget3UpdateKt.favoriteWidget3Update(appWidgetIds, context, song, appWidgetManager, isResumed, stateIcon, this, blockContinuation), 3);
    }
}
