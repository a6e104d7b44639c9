/*
 * Runs app start-up work as a coroutine body. It gives the application a new MusicPlayer, builds
 * the shared Room database if none exists, creates the playlist repository singleton, opens the
 * "ScreenMirroring" preferences and initialises ServiceLocator. It then registers a notification
 * channel through the FirebaseMessaging instance and starts the ad config fetch. invokeSuspend
 * runs these steps straight through in this order and returns Unit. The singletons it fills are
 * static fields that other code reads later.
 */
package app.startup;

import kotlin.coroutines.Continuation;

import android.content.Context;

import androidx.room.Room;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.core.NotificationChannelConfig;

import app.core.MessagingExecutor;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function2;

import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.AppDatabase;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase;

import app.music.playlist.PlaylistRepository;

import app.services.ServiceLocator;

import kotlinx.coroutines.CoroutineScope;

import app.util.AppUtilsKt;


import app.adconfig.AdConfig;

import app.notifications.NotificationConfig;
import app.notifications.NotificationRegistration;
import app.notifications.MessagingChannel;
import app.notifications.NotificationSettings;
import kotlin.Unit;

public final class AppInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioPlayerApplication application;

    public AppInitCoroutine(AudioPlayerApplication application, Continuation $completion) {
        // Arity 2 matches Function2, whose two arguments are the coroutine scope and the
        // continuation.
        super(2, $completion);
        this.application = application;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance for each start, carrying only the application, so no state is
        // shared between runs.
        return new AppInitCoroutine(this.application, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke creates a new coroutine and runs its body at once with Unit. It discards the
        // body's result and always returns Unit.
        AppInitCoroutine coroutine = (AppInitCoroutine) this.create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ff1.T($result);

        AudioPlayerApplication app = this.application;
        MusicPlayer player = new MusicPlayer(app);
        app.getClass();
        // The player is set on the application before any database or messaging work starts.
        app.musicPlayer = player;

        // Builds the Room database once, guarded by double locking
        Context context = this.application;
        if (context != null) {
            // Both the null check and the build run under the outer lock, so two concurrent starts
            // build only one instance. Nothing is built when the context is null.
            synchronized (RoomDatabase.typeConverters) {
                if (RoomDatabase.instance == null) {
                    Class databaseClass = RoomDatabase.class;
                    synchronized (databaseClass) {
                        int k = AppDatabase.DEFAULT_VERSION;
                        // Room uses this name as the database file name, so changing the app_name
                        // string opens a different, empty database.
                        String localString = context.getString(R.string.app_name);
                        dg1.m(localString);
                        androidx.room.RoomDatabase.Builder builder = Room.databaseBuilder(context, databaseClass, localString);
                        // If the schema version changes without a migration, Room drops and
                        // recreates the tables, and stored data is lost.
                        builder.fallbackToDestructiveMigration();
                        RoomDatabase.instance = (RoomDatabase) builder.build();
                    }
                }
            }
        }

        // Created only when no instance exists, so a repeated start keeps the existing repository.
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = new PlaylistRepository();
        }

        // ScreenMirroring shared preferences
        Context ctx = this.application;
        dg1.q(ctx, "context");
        // Mode 0 is Context.MODE_PRIVATE.
        AppUtilsKt.prefs = ctx.getSharedPreferences("ScreenMirroring", 0);

        // This runs before ServiceLocator.getAppContext() is read below for the FirebaseMessaging
        // lookup.
        ServiceLocator.init(this.application);

        MessagingExecutor messagingExecutor = FirebaseMessaging.l;
        FirebaseMessaging firebaseMessaging;
        synchronized (FirebaseMessaging.class) {
            firebaseMessaging = FirebaseMessaging.getInstance(ServiceLocator.getAppContext());
        }

        // Queues the notification channel registration on the messaging task
        NotificationSettings notificationApi = firebaseMessaging.h;
        // "Notification_Music_Player" is the channel id handed to the registration built below.
        NotificationChannelConfig channelConfig = new NotificationChannelConfig("Notification_Music_Player");
        notificationApi.getClass();
        MessagingChannel messagingChannel = NotificationConfig.DEFAULT;
        NotificationSettings settings = new NotificationSettings();
        NotificationRegistration config = new NotificationRegistration(messagingChannel, channelConfig, settings);
        notificationApi.registrations.register(config);
        // refresh is called only after the new registration has been added.
        notificationApi.refresh();
        
        // Selector 0 makes the callback return Unit without any other effect.
        AdConfig.fetchConfig(new SwitchInvoker(0));
        // Returning a value other than COROUTINE_SUSPENDED marks the coroutine as finished.
        return Unit.INSTANCE;
    }
}
