/*
 * Holds eight untyped fields whose meaning depends on which constructor or factory filled them,
 * and every method casts them back to the type it expects. `inflate` binds the albums fragment
 * layout. `create` gathers ad signal state and two background tasks. The `RoomDatabase`
 * constructor prepares playlist statements used by `findByName`, and the `Context` constructor
 * resolves calendar styles. `createMediaSourceFactory` caches suppliers per content type, and the
 * two parameter builders read a `create`-built instance stored in `folderCount`. A method only
 * works on an instance built by the path that stored the types it casts to.
 */
package app.albums;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import analytics.EventLogger;

import app.AppContainer;

import com.google.android.gms.tasks.Task;

import callbacks.DispatchCallback;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.gms.internal.ads.ab_2;
import com.google.android.gms.internal.ads.by0;
import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;
import com.google.android.gms.internal.ads.gy0;
import com.google.android.gms.internal.ads.hb_2;
import com.google.android.gms.internal.ads.hy0;
import com.google.android.gms.internal.ads.iy0;
import com.google.android.gms.internal.ads.jt0;
import com.google.android.gms.internal.ads.jy0;
import com.google.android.gms.internal.ads.r9_2;
import com.google.android.gms.internal.ads.rb_2;
import com.google.android.gms.internal.ads.w_2;
import com.google.android.gms.internal.ads.zx0;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;

import reflection.ReflectiveSupplier;

import app.views.ViewFinder;

// Shared holder: its fields back the albums layout binding, the playlist DAO, the ad signal parameters and the calendar styles.
public final class AlbumsBinding {
    /**
     * The field names fit only the layout binding path; the other paths store unrelated objects
     * here, as each constructor shows.
     */
    public Object rootView;
    public Object topBar;
    public Object folderCount;
    public Object listViewType;
    public Object rootLayout;
    public Object recyclerView;
    public Object sortingBtn;
    public Object tvNoItemFound;


    /**
     * Arguments are assigned by position, not by name: for example `placeholderNoItemFound` fills
     * `topBar` and `progressBar` fills `tvNoItemFound`.
     */
    public AlbumsBinding(Object rootView, Object browseAllButton, Object headerLayout, Object contentContainer, Object recyclerView, Object transactionItems, Object placeholderNoItemFound, Object progressBar) {
        this.rootView = rootView;
        this.folderCount = browseAllButton;
        this.listViewType = headerLayout;
        this.rootLayout = contentContainer;
        this.recyclerView = recyclerView;
        this.sortingBtn = transactionItems;
        this.topBar = placeholderNoItemFound;
        this.tvNoItemFound = progressBar;
    }

    /**
     * Inflates without attaching to `parent` and looks up each required child in turn, stopping at
     * the first one that is absent. `i` always holds the id being searched for, so the exception
     * names exactly the missing view; if `recyclerView` were absent, `i` would be
     * `R.id.recyclerView` and the message would carry that resource name.
     */
    public static AlbumsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_albums, parent, false);
        int i = R.id.folderCount;
        TextView browseAllButton = (TextView) ViewFinder.findChildViewById(view, R.id.folderCount);
        if(browseAllButton != null) {
            i = R.id.listViewType;
            ImageView headerLayout = (ImageView) ViewFinder.findChildViewById(view, R.id.listViewType);
            if(headerLayout != null) {
                // The inflated root itself is the `ConstraintLayout`, so it is stored twice, as
                // `rootView` and as `rootLayout`.
                ConstraintLayout contentContainer = (ConstraintLayout) view;
                i = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(view, R.id.recyclerView);
                if(recyclerView != null) {
                    i = R.id.sortingBtn;
                    ImageView transactionItems = (ImageView) ViewFinder.findChildViewById(view, R.id.sortingBtn);
                    if(transactionItems != null) {
                        i = R.id.topBar;
                        RelativeLayout placeholderNoItemFound = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.topBar);
                        if(placeholderNoItemFound != null) {
                            i = R.id.tvNoItemFound;
                            LinearLayout progressBar = (LinearLayout) ViewFinder.findChildViewById(view, R.id.tvNoItemFound);
                            if(progressBar != null) {
                                return new AlbumsBinding(contentContainer, browseAllButton, headerLayout, contentContainer, recyclerView, transactionItems, placeholderNoItemFound, progressBar);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; `i` still holds that lookup's id.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Stores the inputs, then pairs each of two background tasks with a fallback future. `topBar`
     * pairs with `recyclerView`, and `tvNoItemFound` pairs with `sortingBtn`. The parameter
     * builders below read these pairs, preferring a task's result and falling back to the future.
     */
    public static AlbumsBinding create(Context context, ExecutorService executorService, zx0 applicationConfig, by0 signalConfig) {
        jy0 responseFuture = new hy0();
        iy0 fallbackResponseFuture = new iy0();
        // The no-arg constructor leaves every field null, so all eight are set by hand here or
        // below.
        AlbumsBinding binding = new AlbumsBinding();
        binding.rootView = context;
        binding.folderCount = executorService;
        binding.listViewType = applicationConfig;
        binding.rootLayout = signalConfig;
        binding.recyclerView = responseFuture;
        binding.sortingBtn = fallbackResponseFuture;
        // When `signalConfig.b` is false, no work is submitted for the first pair; `topBar` is
        // built by `ff1.v` from the fallback future's own value instead.
        if(signalConfig.b) {
            Task firstTask = ff1.h(new gy0(binding, 0), executorService);
            jt0 listener = new jt0(6, binding);
            firstTask.addOnFailureListener(((ExecutorService)binding.folderCount), listener);
            binding.topBar = firstTask;
        }
        else {
            binding.topBar = ff1.v(responseFuture.a());
        }
        // The second task is submitted in both branches, on the same executor as its failure
        // listener.
        Task secondTask = ff1.h(new gy0(binding, 1), ((ExecutorService)binding.folderCount));
        jt0 secondListener = new jt0(6, binding);
        secondTask.addOnFailureListener(((ExecutorService)binding.folderCount), secondListener);
        binding.tvNoItemFound = secondTask;
        return binding;
    }

    /**
     * Logs a single event whose bundle holds a fixed action and the caller's reason under `flow`,
     * tagged with the session id from the `AppContainer` singleton.
     */
    public static void reportNoAdsFallback(Context context, String fallbackReason) {
        Bundle bundle = new Bundle();
        bundle.putString("action", "no_ads_fallback");
        bundle.putString("flow", fallbackReason);
        AppContainer instance = AppContainer.instance;
        EventLogger logger = instance.eventLogger;
        String sessionId = instance.settings.sessionId;
        // Calling `getClass()` throws `NullPointerException` early if the container has no logger.
        logger.getClass();
        EventLogger.logEvent(context, sessionId, bundle, new DispatchCallback(14, logger));
    }

    /**
     * Requires `rootView` to be a `RoomDatabase`, which only the `RoomDatabase` constructor
     * stores. The returned `LiveData` re-runs the query whenever `PlaylistItems` is invalidated,
     * and the `false` argument means it does not run inside a transaction.
     */
    public final LiveData findByName(String name) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM PlaylistItems WHERE name=?", 1);
        // Argument indexes are 1-based. A null name binds SQL NULL, and under SQL comparison rules
        // `name=NULL` matches no row, so the result is empty.
        if(name == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, name);
        }
        return ((RoomDatabase)this.rootView).getInvalidationTracker().createLiveData(new String[]{"PlaylistItems"}, false, new PlaylistQueryCallable(this, acquire, 1));
    }

    /**
     * Builds the entity adapter, the two `SequenceGenerator`s and three `PlaylistStatement`s, all
     * over the same database. The `DatabaseLock` goes in `listViewType`.
     */
    public AlbumsBinding(RoomDatabase database) {
        super();
        this.listViewType = new converters.DatabaseLock();
        this.rootView = database;
        this.folderCount = new adapters.EntityAdapter(this, database, 8);
        this.rootLayout = new SequenceGenerator(this, database, 0);
        this.recyclerView = new SequenceGenerator(this, database, 1);
        this.sortingBtn = new PlaylistStatement(((RoomDatabase)database), 0);
        this.topBar = new PlaylistStatement(((RoomDatabase)database), 1);
        this.tvNoItemFound = new PlaylistStatement(((RoomDatabase)database), 2);
    }

    /**
     * Resolves the theme's `materialCalendarStyle`, then reads style resource ids from the
     * `MaterialCalendar` styleable by index. Each is turned into an object via
     * `support.DatabaseLock.create`; an absent id reads as 0.
     */
    public AlbumsBinding(Context context) {
        TypedArray array = context.obtainStyledAttributes(dg1.c0(context, R.attr.materialCalendarStyle,
                com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        this.rootView = support.DatabaseLock.create(context, array.getResourceId(4, 0));
        this.topBar = support.DatabaseLock.create(context, array.getResourceId(2, 0));
        this.folderCount = support.DatabaseLock.create(context, array.getResourceId(3, 0));
        this.listViewType = support.DatabaseLock.create(context, array.getResourceId(5, 0));
        // The color list at index 7 is read before the array is recycled; only its default color
        // is used, and it is copied into the `Paint` stored in `tvNoItemFound`.
        ColorStateList list = dg1.C(context, array, 7);
        this.rootLayout = support.DatabaseLock.create(context, array.getResourceId(9, 0));
        this.recyclerView = support.DatabaseLock.create(context, array.getResourceId(8, 0));
        this.sortingBtn = support.DatabaseLock.create(context, array.getResourceId(10, 0));
        Paint paint = new Paint();
        this.tvNoItemFound = paint;
        paint.setColor(list.getDefaultColor());
        // A `TypedArray` must not be read after `recycle()`, so this stays after the last read.
        array.recycle();
    }

    public AlbumsBinding() {}

    /**
     * Requires `folderCount` to be a `Map` used as a per-type cache, `listViewType` a `Set`, and
     * `recyclerView` a `DataSource.Factory`. `containsKey` is used rather than a null check, so a
     * null result is also served from the cache. For example, a first call with 2 builds the HLS
     * supplier, stores it and adds 2 to the set, and a second call with 2 returns it directly.
     * Types outside 0 to 4 yield a cached null.
     */
    public final com.google.common.base.Supplier createMediaSourceFactory(int contentType) {
        if(((Map)this.folderCount).containsKey(contentType)) {
            return (com.google.common.base.Supplier)((Map)this.folderCount).get(contentType);
        }
        com.google.android.exoplayer2.upstream.DataSource.Factory contentTypeException = (com.google.android.exoplayer2.upstream.DataSource.Factory)this.recyclerView;
        // Throws `NullPointerException` at once if no data source factory was set.
        contentTypeException.getClass();
        com.google.common.base.Supplier mediaSourceFactory = null;
        try {
            if(false) {
                throw (ClassNotFoundException) null;
            }
            // 0 selects DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP via reflection, and 4 a supplier
            // built with this instance.
            if(contentType != 0) {
                switch(contentType) {
                    case 1: {
                        Class<?> clazz = SsMediaSource.Factory.class.asSubclass(MediaSource.Factory.class);
                        mediaSourceFactory = new media.SequenceGenerator(clazz, contentTypeException, 1);
                        break;
                    }
                    case 2: {
                        mediaSourceFactory = new media.SequenceGenerator(HlsMediaSource.Factory.class.asSubclass(MediaSource.Factory.class), contentTypeException, 2);
                        break;
                    }
                    case 3: {
                        // The RTSP module is optional: without it the factory stays null.
                        Class<?> clazz1 = Class.forName("com.google.android.exoplayer2.source.rtsp.RtspMediaSource$Factory").asSubclass(MediaSource.Factory.class);
                        mediaSourceFactory = new ReflectiveSupplier(1, clazz1);
                        break;
                    }
                    case 4: {
                        mediaSourceFactory = new media.SequenceGenerator(this, contentTypeException, 3);
                    }
                }
            }
            else {
                mediaSourceFactory = new media.SequenceGenerator(DashMediaSource.Factory.class.asSubclass(MediaSource.Factory.class), contentTypeException, 0);
            }
        }
        catch(ClassNotFoundException ignored) {
            // The factory stays null and that result is cached.
        }
        ((Map)this.folderCount).put(contentType, mediaSourceFactory);
        // The set records only content types that actually have a supplier, while the map also
        // remembers the failures.
        if(mediaSourceFactory != null) {
            ((Set)this.listViewType).add(contentType);
        }
        return mediaSourceFactory;
    }

    /**
     * Adds device fields to the common map. It relies on `folderCount` holding a `create`-built
     * instance and `rootView` a `by0`.
     */
    public final HashMap getDeviceParams() {
        HashMap params = this.getCommonParams();
        AlbumsBinding b = (AlbumsBinding)this.folderCount;
        jy0 signalProvider = (jy0)b.recyclerView;
        com.google.android.gms.tasks.Task signalTask = (com.google.android.gms.tasks.Task)b.topBar;
        r9_2 audioCaps = signalProvider.a();
        // `isSuccessful()` is false while the task is pending or after it fails, so in either case
        // the fallback future's value is used.
        if(signalTask.isSuccessful()) {
            audioCaps = (r9_2)signalTask.getResult();
        }
        params.put("gai", ((by0)this.rootView).b);
        params.put("did", audioCaps.v0());
        // `dst` is stored one below the value `k0()` returns, so 3 is stored as 2.
        params.put("dst", audioCaps.k0() - 1);
        params.put("doo", audioCaps.h0());
        return params;
    }

    /**
     * Uses the second task/future pair of the `create`-built instance, the same way
     * `getDeviceParams` uses the first.
     */
    public final HashMap getCommonParams() {
        HashMap params = new HashMap();
        by0 config = (by0)this.rootView;
        AlbumsBinding source = (AlbumsBinding)this.folderCount;
        jy0 signalProvider = (jy0)source.sortingBtn;
        com.google.android.gms.tasks.Task signalTask = (com.google.android.gms.tasks.Task)source.tvNoItemFound;
        r9_2 audioCaps = signalProvider.a();
        if(signalTask.isSuccessful()) {
            audioCaps = (r9_2)signalTask.getResult();
        }
        params.put("v", config.a);
        params.put("gms", ((by0)this.rootView).c);
        params.put("int", audioCaps.w0());
        params.put("attts", audioCaps.u0().y());
        params.put("att", audioCaps.u0().B());
        params.put("attkid", audioCaps.u0().C());
        params.put("up", ((hb_2)this.rootLayout).a);
        // A new `Throwable` captures the stack trace at the moment this map is built.
        params.put("t", new Throwable());
        w_2 qh = (w_2)this.topBar;
        // The `tc*`/`tp*` keys, and also `nt`, `vs` and `vf`, are added only when `topBar` holds a
        // `w_2`; otherwise the map stops at `t`.
        if(qh != null) {
            params.put("tcq", qh.a);
            params.put("tpq", ((w_2)this.topBar).b);
            params.put("tcv", ((w_2)this.topBar).c);
            params.put("tpv", ((w_2)this.topBar).d);
            params.put("tchv", ((w_2)this.topBar).e);
            params.put("tphv", ((w_2)this.topBar).f);
            params.put("tcc", ((w_2)this.topBar).g);
            params.put("tpc", ((w_2)this.topBar).h);
            ab_2 networkTypeObserver = (ab_2)this.recyclerView;
            if(networkTypeObserver != null) {
                params.put("nt", networkTypeObserver.a_5());
            }
            rb_2 videoFrameProcessingOffset = (rb_2)this.sortingBtn;
            if(videoFrameProcessingOffset != null) {
                // When `d` is true, `vs` is `b - a`, e.g. 5000 - 2000 = 3000; otherwise it is -1.
                params.put("vs", videoFrameProcessingOffset.d ? ((rb_2)this.sortingBtn).b - ((rb_2)this.sortingBtn).a : -1L);
                // Read the pending value and reset it.
                long offsetUs = ((rb_2)this.sortingBtn).c;
                ((rb_2)this.sortingBtn).c = -1L;
                // Because `c` has been reset, a later call reports -1 for `vf` unless something
                // sets `c` again in between.
                params.put("vf", offsetUs);
            }
        }
        return params;
    }
}
