/*
 * Bundles several unrelated callbacks into one final class whose public kind field, fixed by the
 * constructor, selects the branch taken by provide, get, asInterface and compareModuleVersions.
 * The other methods ignore kind: they forward to the platform codec list, to the dynamic module
 * loader's version lookups, or read a date-time from a stream. The static helpers launch an ad
 * overlay, build an item list or test for the main thread. syncTimestamp works on state shared
 * through TimeSync's locks, so every instance sees the same offset and flag.
 */
package f4;

import a7.TimeSync;
import com.google.android.exoplayer2.util.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import c6.Item;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.ah;
import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.cq;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.j70;
import com.google.android.gms.internal.ads.lh1;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult;
import com.google.android.gms.internal.ads.zc0;
import com.google.android.gms.internal.measurement.m9_2;
import com.google.android.gms.internal.measurement.o9_2;

import j7.Globals;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

import k7.AdClickListener;
import k7.AdConfig;
import k7.AdManagerStub;
import k7.OutOfContextTesterStub;
import k7.SettingManagerStub;

import m7.LaunchIntentInfo;

import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy;
import com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.IVersions;

import n7.AdLauncher;

import o7.Provider;

import r4.Factory;

import r5.Observer;

import s8.DefaultState;
import s8.Dispatcher;
import s8.Holders;
import s8.ValueProvider;
import s8.Wrapper;

import v4.StoreConfig;

import app.analytics.FlagSupplier;
import app.analytics.Flags;

import w3.ItemList;

import x4.DefaultValue;

import z6.InputSource;
import z6.Sink;
import z6.Source;
import z6.StreamHandler;

public final class ServiceFactory implements CodecList, Factory, Observer, Sink, Source, StreamHandler, Provider, IVersions, VersionPolicy, ValueProvider, FlagSupplier {
    /**
     * Read on every call by the switch-based methods, so changing it after construction changes
     * what the same instance returns; the no-argument constructor sets 18, which falls to the
     * default branch of each switch.
     */
    public int kind;

    public ServiceFactory() {
        kind = 18;
    }

    /**
     * Forwards the varargs array and the constant 8 to ItemList; an empty call passes a
     * zero-length array.
     */
    public static ItemList createItemArray(Item... items) {
        return new ItemList(8, items);
    }

    /**
     * Takes one of two routes: when T is 4 and L is null it fires the click callbacks and launches
     * through OverlayLauncher, otherwise it starts the ad activity with the whole parcel as an
     * extra.
     */
    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean shouldCallOnOverlayOpened, zc0 listener) {
        if (adOverlayInfoParcel.T == 4 && adOverlayInfoParcel.L == null) {
            // Both callbacks are optional and run before the launch, so a null listener or null d0
            // only skips its own notification.
            AdClickListener clickListener = adOverlayInfoParcel.K;
            if (clickListener != null) {
                clickListener.onAdClicked();
            }
            j70 j70Var = adOverlayInfoParcel.d0;
            if (j70Var != null) {
                j70Var.B();
            }
            Activity activity = adOverlayInfoParcel.M.d();
            LaunchIntentInfo launchInfo = adOverlayInfoParcel.J;
            // The activity context is used only when launch info exists, asks for it and an
            // activity is available; in every other case the caller's context is passed on.
            Context mainContext = launchInfo != null && launchInfo.preferActivityContext && activity != null ? activity : context;
            OverlayLauncher overlayLauncher = Globals.instance.overlayLauncher;
            OverlayLauncher.launch(mainContext,
                    launchInfo,
                    adOverlayInfoParcel.R,
                    (launchInfo != null ? launchInfo.extras : null),
                    listener,
                    adOverlayInfoParcel.Z);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.V.M);
        intent.putExtra("shouldCallOnOverlayOpened", shouldCallOnOverlayOpened);
        Bundle bundle = new Bundle(1);
        // The parcel is wrapped in a one-entry Bundle and the Bundle is stored under the same key,
        // so the receiving side must unwrap it in that order.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        // The extra launch flag is added only when the context is not an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        ah ahVar = ih.Fc;
        // The configuration flag chooses between a tracked start, which also gets the listener and
        // the Z value, and a plain start.
        if ((Boolean) AdConfig.instance.flags.a(ahVar)) {
            AdLauncher adLauncher = Globals.instance.adLauncher;
            AdLauncher.startTracked(context, intent, listener, adOverlayInfoParcel.Z);
            return;
        }
        AdLauncher adLauncher = Globals.instance.adLauncher;
        AdLauncher.start(context, intent);
    }

    public static boolean isMainThread() {
        // A thread with no looper gets null from myLooper, so the comparison is false for it as
        // well.
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public final Object provide() {
        // Kinds 25 and 26 share the same Holders.dispatcher instance, while 24 creates a new
        // DefaultState on each call; 28 and the default branch return a boxed Boolean read from
        // different o9_2 fields.
        switch (kind) {
            case 24:
                return new DefaultState();
            case 25:
                {
                    Dispatcher dispatcher = Holders.dispatcher;
                    lh1.l0(dispatcher);
                    return dispatcher;
                }
            case 26:
                {
                    Dispatcher dispatcher = Holders.dispatcher;
                    lh1.l0(dispatcher);
                    return new Wrapper(dispatcher);
                }
            case 28:
                {
                    m9_2.K.get();
                    return ((Boolean) o9_2.d.a()).booleanValue();
                }
            default:
                {
                    List allFlags = Flags.all;
                    m9_2.K.get();
                    return ((Boolean) o9_2.h.a()).booleanValue();
                }
        }
    }

    @Override
    public final void release() {
    }

    @Override
    public final void syncTimestamp() throws IOException {
        synchronized (TimeSync.outerLock) {
            Object stateLock = TimeSync.stateLock;
            synchronized (stateLock) {
                if (TimeSync.synced) {
                    return;
                }
            }
            // Fetched outside the state lock, then published together with the flag.
            long time = TimeSync.currentTime();
            synchronized (stateLock) {
                TimeSync.offset = time;
                TimeSync.synced = true;
            }
        }
    }

    @Override
    public final MediaCodecInfo getCodecInfoAt(int i) {
        return MediaCodecList.getCodecInfoAt(i);
    }

    @Override
    public final SelectionResult compareModuleVersions(Context context, String moduleId, IVersions source) {
        // The result's c field records the choice: -1 for local, 1 for remote, and 0 when the
        // two-lookup branches find both versions to be 0.
        switch (kind) {
            case 20:
                {
                    // Prefers the local version; the remote one is only looked up when there is none.
                    SelectionResult result = new SelectionResult();
                    // For example, local 3 gives c = -1 without querying the remote version; local
                    // 0 and remote 7 gives c = 1.
                    if ((result.a = source.getLocalVersion(context, moduleId)) != 0) {
                        result.c = -1;
                    } else if ((result.b = source.getRemoteVersion(context, moduleId, true)) != 0) {
                        result.c = 1;
                    }
                    return result;
                }
            case 21:
                {
                    // Local wins ties.
                    SelectionResult result = new SelectionResult();
                    result.a = source.getLocalVersion(context, moduleId);
                    int remoteVersion = source.getRemoteVersion(context, moduleId, true);
                    result.b = remoteVersion;
                    int localVersion = result.a;
                    if (localVersion == 0 && remoteVersion == 0) {
                        result.c = 0;
                        return result;
                    }
                    // For example, local 4 and remote 4 gives -1, and local 2 and remote 5 gives
                    // 1.
                    result.c = localVersion >= remoteVersion ? -1 : 1;
                    return result;
                }
            default:
                {
                    // Remote wins ties.
                    SelectionResult result = new SelectionResult();
                    result.a = source.getLocalVersion(context, moduleId);
                    int remoteVersion = source.getRemoteVersion(context, moduleId, true);
                    result.b = remoteVersion;
                    int localVersion = result.a;
                    if (localVersion == 0 && remoteVersion == 0) {
                        result.c = 0;
                        return result;
                    }
                    // For example, local 4 and remote 4 gives 1, and local 6 and remote 3 gives
                    // -1.
                    result.c = remoteVersion >= localVersion ? 1 : -1;
                    return result;
                }
        }
    }

    @Override
    public final int getLocalVersion(Context context, String localName) {
        return DynamiteModule.getLocalVersion(context, localName);
    }

    @Override
    public final boolean supportsCodec(String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // Always false, whatever the MIME type or capabilities.
        return false;
    }

    @Override
    public final Object get() {
        // Kind 2 returns a fixed name string, kind 3 returns the shared StoreConfig.DEFAULT, and
        // any other kind gets a new DefaultValue(0) on each call.
        switch (kind) {
            case 2:
                return "com.google.android.datatransport.events";
            case 3:
                {
                    StoreConfig config = StoreConfig.DEFAULT;
                    // Fails loudly instead of handing a null to callers that expect a non-null
                    // value.
                    if (config == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    return config;
                }
            default:
                return new DefaultValue(0);
        }
    }

    @Override
    public final Object asInterface(Object obj) {
        int i = kind;
        Object result = null;
        switch (i) {
            case 12:
                {
                    IBinder binder = (IBinder) obj;
                    if (binder != null) {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator");
                        if (queryLocalInterface instanceof OutOfContextTesterStub) {
                            result = (OutOfContextTesterStub) queryLocalInterface;
                        } else {
                            result = new OutOfContextTesterStub(binder,
                                    "com.google.android.gms.ads.internal.client.IOutOfContextTesterCreator", 0);
                        }
                    }
                    return result;
                }
            case 13:
                {
                    IBinder binder = (IBinder) obj;
                    int i3 = dq.J;
                    if (binder != null) {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator");
                        // The check is against eq while the fallback builds a cq, so callers of
                        // this case receive either type.
                        if (queryLocalInterface instanceof eq) {
                            result = (eq) queryLocalInterface;
                        } else {
                            result = new cq(binder, "com.google.android.gms.ads.internal.offline.IOfflineUtilsCreator", 0);
                        }
                    }
                    return result;
                }
            case 14:
                {
                    IBinder binder = (IBinder) obj;
                    if (binder != null) {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMobileAdsSettingManagerCreator");
                        if (queryLocalInterface instanceof SettingManagerStub) {
                            result = (SettingManagerStub) queryLocalInterface;
                        } else {
                            result = new SettingManagerStub(binder);
                        }
                    }
                    return result;
                }
            default:
                {
                    IBinder binder = (IBinder) obj;
                    if (binder != null) {
                        IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdManagerCreator");
                        if (queryLocalInterface instanceof AdManagerStub) {
                            result = (AdManagerStub) queryLocalInterface;
                        } else {
                            result = new AdManagerStub(binder);
                        }
                    }
                    return result;
                }
        }
    }

    @Override
    public final int getCodecCount() {
        return MediaCodecList.getCodecCount();
    }

    @Override
    public final Object readFirstLine(Uri uri, InputSource input) throws IOException {
        // Only the first line is read and parsed as an xs:dateTime, so anything after it is
        // ignored and a malformed line fails in the parser.
        return Util.parseXsDateTime(new BufferedReader(new InputStreamReader(input)).readLine());
    }

    @Override
    public final void reset() {
    }

    @Override
    public final boolean isSecureAvcPlayback(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        // True only for the exact pair of secure-playback and video/avc; any other feature or MIME
        // type gives false.
        return "secure-playback".equals(feature) && "video/avc".equals(mimeType);
    }

    @Override
    public final int getRemoteVersion(Context context, String moduleId, boolean allowFallback) {
        // The allowFallback flag is passed through unchanged; compareModuleVersions always passes
        // true.
        return DynamiteModule.zza(context, moduleId, allowFallback);
    }

    @Override
    public final boolean shouldSkip() {
        // Always false, so callers relying on this answer never skip.
        return false;
    }

    public ServiceFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Only type is stored; count is not read.
     */
    public ServiceFactory(int type, int count) {
        kind = type;
    }

    /**
     * The argument only selects this overload: kind is always 11, as it is always 5 and 7 for the
     * two overloads below.
     */
    public ServiceFactory(Marker marker) {
        this(11);
    }

    public ServiceFactory(Object obj) {
        this(5);
    }

    public ServiceFactory(cg1 cg) {
        this(7);
    }
}
