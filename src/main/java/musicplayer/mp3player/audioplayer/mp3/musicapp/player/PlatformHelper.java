/*
 * Static one-line wrappers around Android framework calls for notification channels, widget
 * pinning, receiver registration, starting a foreground service and audio focus. Each method
 * passes its arguments through unchanged and does no API level check of its own, so any version
 * guard must sit in the caller, as MusicServiceWorker does before startForegroundCompat.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.player;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Bundle;


import n7.l0_2;

public abstract class PlatformHelper {

    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    public static void hideBadge(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static NotificationChannel createOfflineChannel(int importance) {
        // getOfflineChannel looks up a channel by this same id string, so the two literals must
        // stay equal or the lookup will not find this channel.
        return new NotificationChannel("offline_notification_channel", "AdMob Offline Notifications", importance);
    }

    public static NotificationChannel getOfflineChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("offline_notification_channel");
    }

    public static NotificationChannel createChannel(String channelId, String name) {
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, which shows the notification without
        // making a sound.
        return new NotificationChannel(channelId, name, 2);
    }

    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static void requestPinWidget(AppWidgetManager appWidgetManager, ComponentName componentName, Bundle extras, PendingIntent successCallback) {
        appWidgetManager.requestPinAppWidget(componentName, extras, successCallback);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter){
        // RECEIVER_NOT_EXPORTED stops broadcasts from other apps from reaching the receiver. The
        // three register methods differ only in the declared type of the receiver parameter.
        context.registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerDelegateReceiver(Context context, BroadcastReceiver receiver, IntentFilter intentFilter){
        context.registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerCallbackReceiver(Context context, l0_2 receiver, IntentFilter intentFilter){
        context.registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
    }
    public static void startForegroundCompat(Context context,Intent intent){
        // A service started this way must call startForeground soon afterwards, or the system
        // stops it.
        context.startForegroundService(intent);
    }

    public static void noOp(){

    }

    public static android.media.AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // Focus gain 1 is AudioManager.AUDIOFOCUS_GAIN, a request for focus of unknown length.
        return new android.media.AudioFocusRequest.Builder(1);
    }

    public static void requestFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest){
        audioManager.requestAudioFocus(audioFocusRequest);
    }
}
