package musicplayer.mp3player.audioplayer.mp3.musicapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The phone under Robolectric, for running a job as a user would.
 * The device's part: a MediaStore with the songs and videos a run puts on
 * "the phone" (real files under a temp dir), granted permissions, MediaPlayer media info for those
 * files, and helpers to start screens, dump their texts and save PNGs. The static lists outlive a
 * test in one JVM: install() empties them at each test's start. Files under external storage
 * (Environment) are what FileProvider shares.
 */
public class Host {
    public static final List<Map<String, Object>> audio = new ArrayList<>();
    public static final List<Map<String, Object>> video = new ArrayList<>();
    public static File root;
    private static int shot;

    /** A MediaStore stand-in: answers audio, video and genre queries from the rows above. */
    public static class FakeMediaStore extends ContentProvider {
        /** Set, a direct delete is refused as for another app's file: only the user's consent deletes it. */
        public static boolean refuseDeletes;
        @Override public boolean onCreate() { return true; }
        /** MediaStore.createDeleteRequest: the consent screen's PendingIntent. */
        @Override public android.os.Bundle call(String method, String arg, android.os.Bundle extras) {
            android.os.Bundle result = new android.os.Bundle();
            result.putParcelable("result", android.app.PendingIntent.getActivity(getContext(), 0, new Intent(method), android.app.PendingIntent.FLAG_IMMUTABLE));
            return result;
        }
        @Override public String getType(Uri uri) { return null; }
        private static List<Map<String, Object>> table(Uri uri) {
            String p = uri.getPath();
            if (p.contains("/genres")) return new ArrayList<>();
            if (p.contains("/video/")) return video;
            return audio;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            List<Map<String, Object>> rows = table(uri);
            String[] cols = projection;
            if (cols == null) cols = rows.isEmpty() ? new String[] {"_id", "name"} : rows.get(0).keySet().toArray(new String[0]);
            MatrixCursor c = new MatrixCursor(cols);
            String last = uri.getLastPathSegment();
            for (Map<String, Object> r : rows) {
                if (last != null && last.matches("\\d+") && !String.valueOf(r.get("_id")).equals(last)) continue;
                if (selection != null && args != null && args.length == 1 && selection.trim().matches("\\w+\\s*=\\s*\\?")) {
                    String col = selection.trim().split("\\s*=")[0];
                    if (!String.valueOf(r.get(col)).equals(args[0])) continue;
                }
                Object[] v = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) v[i] = r.get(cols[i]);
                c.addRow(v);
            }
            System.out.println("mediastore query " + uri + " sel=" + selection + " -> " + c.getCount());
            return c;
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            System.out.println("mediastore insert " + uri + " " + values);
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : values.keySet()) r.put(k, values.get(k));
            long id = 9000 + table(uri).size();
            r.put("_id", id);
            table(uri).add(r);
            return Uri.withAppendedPath(uri, String.valueOf(id));
        }
        @Override public int delete(Uri uri, String selection, String[] args) {
            System.out.println("mediastore delete " + uri + " sel=" + selection + " args=" + (args == null ? null : java.util.Arrays.toString(args)));
            if (refuseDeletes) throw new SecurityException("not the app's own file: " + uri);
            List<Map<String, Object>> rows = table(uri);
            String last = uri.getLastPathSegment();
            int n = 0;
            for (int i = rows.size() - 1; i >= 0; i--) {
                Map<String, Object> r = rows.get(i);
                boolean hit = (last != null && String.valueOf(r.get("_id")).equals(last))
                        || (args != null && args.length > 0 && (String.valueOf(r.get("_id")).equals(args[0]) || String.valueOf(r.get("_data")).equals(args[0])));
                if (hit) { rows.remove(i); n++; }
            }
            return n;
        }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            System.out.println("mediastore update " + uri + " " + values + " sel=" + selection + " args=" + (args == null ? null : java.util.Arrays.toString(args)));
            int n = 0;
            String last = uri.getLastPathSegment();
            for (Map<String, Object> r : table(uri)) {
                boolean hit = (last != null && String.valueOf(r.get("_id")).equals(last))
                        || (args != null && args.length > 0 && (String.valueOf(r.get("_id")).equals(args[0]) || String.valueOf(r.get("_data")).equals(args[0])));
                if (hit) { for (String k : values.keySet()) r.put(k, values.get(k)); n++; }
            }
            return n;
        }
    }

    /** Puts a song on the phone: a real file (bytes of a tiny WAV) and its MediaStore row. */
    public static File song(long id, String title, String album, String artist, String folder, int durationMs) throws Exception {
        File dir = new File(root(), folder);
        dir.mkdirs();
        File f = new File(dir, title + ".wav");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(wav(durationMs)); }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("_display_name", title); r.put("title", title); r.put("track", 1); r.put("year", 2020);
        r.put("duration", durationMs); r.put("_data", f.getAbsolutePath()); r.put("album", album);
        r.put("artist_id", (int) (artist.hashCode() & 0xffff)); r.put("artist", artist);
        r.put("album_id", (long) (album.hashCode() & 0xffff)); r.put("_size", f.length());
        r.put("date_modified", 1700000000L + id); r.put("_id", id); r.put("bucket_display_name", folder);
        r.put("is_music", 1); r.put("mime_type", "audio/x-wav");
        audio.add(r);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(f.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.parse("content://media/external/audio/media/" + id)), new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return f;
    }

    /** Puts a video on the phone: a file and its MediaStore row. */
    public static File video(long id, String title, String folder, int durationMs) throws Exception {
        File dir = new File(root(), folder);
        dir.mkdirs();
        File f = new File(dir, title + ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) { out.write(new byte[2048]); }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("_display_name", title + ".mp4"); r.put("title", title); r.put("duration", durationMs);
        r.put("_data", f.getAbsolutePath()); r.put("_size", f.length()); r.put("_id", id);
        r.put("date_modified", 1700000000L + id); r.put("date_added", 1700000000L + id);
        r.put("bucket_display_name", folder); r.put("bucket_id", (long) folder.hashCode());
        r.put("resolution", "640x360"); r.put("width", 640); r.put("height", 360); r.put("mime_type", "video/mp4");
        video.add(r);
        return f;
    }

    public static File root() {
        if (root == null) {
            try { root = java.nio.file.Files.createTempDirectory("phone").toFile(); } catch (Exception e) { throw new RuntimeException(e); }
        }
        return root;
    }

    /**
     * The preferences that this test's application opened at its start. AppUtilsKt.prefs is static
     * and outlives a test, so wait until it is this application's own.
     */
    public static android.content.SharedPreferences prefs() throws InterruptedException {
        android.content.SharedPreferences own = RuntimeEnvironment.getApplication().getSharedPreferences("ScreenMirroring", 0);
        for (int i = 0; i < 400 && app.util.AppUtilsKt.prefs != own; i++) Thread.sleep(25);
        if (app.util.AppUtilsKt.prefs != own) throw new AssertionError("the application's start opened no preferences");
        return own;
    }

    /**
     * Empties the phone (the song and video lists outlive a test in one JVM), registers the
     * MediaStore stand-in and grants the app's runtime permissions.
     */
    @SuppressWarnings("unchecked")
    public static void install() {
        audio.clear();
        video.clear();
        FakeMediaStore.refuseDeletes = false;
        // A new start of the app: it scans the phone's songs once a process, into static holders,
        // which the screens of earlier tests in this JVM still observe.
        androidx.lifecycle.MutableLiveData<Object> scanned = (androidx.lifecycle.MutableLiveData<Object>) app.util.MediaLoader.lazyHelper.getValue();
        try {
            java.lang.reflect.Field observers = androidx.lifecycle.LiveData.class.getDeclaredField("mObservers");
            observers.setAccessible(true);
            List<androidx.lifecycle.Observer<Object>> old = new ArrayList<>();
            for (Map.Entry<androidx.lifecycle.Observer<Object>, ?> e : (Iterable<Map.Entry<androidx.lifecycle.Observer<Object>, ?>>) observers.get(scanned)) old.add(e.getKey());
            for (androidx.lifecycle.Observer<Object> o : old) scanned.removeObserver(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        scanned.setValue(new ArrayList<>());
        app.util.MediaLoader.musicItems = null;
        app.util.MediaLoader.loaded = false;
        ProviderInfo info = new ProviderInfo();
        info.authority = "media";
        Robolectric.buildContentProvider(FakeMediaStore.class).create(info);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO", "android.permission.POST_NOTIFICATIONS",
                "android.permission.READ_PHONE_STATE", "android.permission.RECORD_AUDIO");
    }

    /**
     * The app's process ends: the database and repository it keeps in statics go, so that the next
     * test's start opens its own, as a new process would.
     */
    public static void processEnds() {
        musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.RoomDatabase.instance = null;
        app.music.playlist.PlaylistRepository.instance = null;
    }

    /**
     * What Android does when the process starts: it creates the manifest's providers, among them
     * androidx.startup's, which runs WorkManager's initializer (the player starts its service
     * through it). Robolectric creates a provider only when it is first asked for, and keeps library
     * statics from earlier tests in this JVM, so the earlier application's WorkManager goes first.
     */
    public static void startProviders() throws Exception {
        String[][] statics = {{"androidx.startup.AppInitializer", "sInstance"},
                {"androidx.work.impl.WorkManagerImpl", "sDefaultInstance"}, {"androidx.work.impl.WorkManagerImpl", "sDelegatedInstance"}};
        for (String[] name : statics) {
            java.lang.reflect.Field field = Class.forName(name[0]).getDeclaredField(name[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        Context app = RuntimeEnvironment.getApplication();
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".androidx-startup").close();
    }

    /** A tiny silent 8 kHz mono 16-bit WAV of the given length. */
    public static byte[] wav(int ms) {
        int n = 8 * ms * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + n).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVE".getBytes()).put("fmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(n);
        for (int i = 0; i < n / 2; i++) b.putShort((short) (Math.sin(i / 10.0) * 8000));
        return b.array();
    }

    public static void idle() { ShadowLooper.idleMainLooper(); }

    /** Lays the screen out, lets background work finish, and lays it out again. */
    public static void settle(Activity a, int ms) throws Exception {
        layout(a.getWindow().getDecorView());
        settle(ms);
        layout(a.getWindow().getDecorView());
        idle();
    }

    /** Lets background coroutines finish and the main looper run what they posted. */
    public static void settle(int ms) throws Exception {
        for (int i = 0; i < ms / 50; i++) { Thread.sleep(50); ShadowLooper.idleMainLooper(); }
    }

    public static List<String> texts(View root) {
        List<String> t = new ArrayList<>();
        collect(root, t);
        return t;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), texts);
        }
    }

    /** Lays out and prints the screen's texts, and saves it as bars-screens/NAME.png. */
    public static void show(Activity a, String name) throws Exception {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        System.out.println("screen " + name + " (" + a.getClass().getSimpleName() + "): " + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("bars.screens", "target/bars-screens"));
        dir.mkdirs();
        File f = new File(dir, (++shot) + "-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) { bitmap.compress(Bitmap.CompressFormat.PNG, 100, out); }
        System.out.println("saved " + f);
    }

    /** The shown list under view whose adapter is of this class, or null. */
    public static androidx.recyclerview.widget.RecyclerView list(View view, Class<?> adapter) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && adapter.isInstance(((androidx.recyclerview.widget.RecyclerView) view).getAdapter()) && view.isShown()) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = list(group.getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Prints each RecyclerView / ViewPager2 under v with its adapter and item count. */
    public static void lists(View v, String indent) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView r = (androidx.recyclerview.widget.RecyclerView) v;
            String id; try { id = v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { id = "#" + v.getId(); }
            System.out.println(indent + "list " + id + " adapter=" + (r.getAdapter() == null ? null : r.getAdapter().getClass().getName() + " items=" + r.getAdapter().getItemCount())
                    + " children=" + r.getChildCount() + " shown=" + v.isShown() + " h=" + v.getHeight());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) lists(g.getChildAt(i), indent + " ");
        }
    }

    public static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /**
     * From the launcher, not a first start: the splash's timer (started once its background
     * start-up is done) opens the dashboard, which this returns.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        prefs().edit().putBoolean("isStartFlowDone", true).putBoolean("firstStart", false).commit();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        for (int i = 0; i < 100 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        }
        return follow(splash);
    }

    /** Starts the activity that `from` started, as Android would. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no screen");
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(c, next).setup().get();
    }
}
