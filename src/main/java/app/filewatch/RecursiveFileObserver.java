/*
 * Watches a directory tree for new audio files and, on the first one seen, schedules a delayed
 * action on the dashboard activity. startWatching walks the tree and starts one ChildFileObserver
 * per directory, and each child forwards its events here with a full path for onEvent to filter.
 * The superclass watch is never started, so every event arrives through the children.
 */
package app.filewatch;

import android.os.FileObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.ads.dg1;

import app.tasks.DelayedAction;

import app.ui.ActivityHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Stack;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity;

import kotlin.text.StringsKt;

import app.logging.LogHelper;

public final class RecursiveFileObserver extends FileObserver {

    /**
     * Stays null until it is set from outside, and while it is null onEvent ignores every event.
     */
    public ActivityHolder activityHolder;

    public int mask;

    /**
     * Holds the child observers, and null means not watching. startWatching builds the list only
     * when it is null, so a second call does nothing, and stopWatching clears and nulls it so the
     * next start rescans the tree.
     */
    public ArrayList observers;

    public String rootPath;

    @Override // android.os.FileObserver
    public final void onEvent(int event, String str) {
        ActivityHolder activityHolder = this.activityHolder;
        if (activityHolder == null) {
            return;
        }
        dg1.q(str, "str");
        // Passes only MOVED_TO (128), CREATE (256) and DELETE (512), compared by exact equality,
        // and skips any path containing .pending, which is checked case-sensitively.
        if (StringsKt.contains(str, ".pending", false) || !(event == 128 || event == 256 || event == 512)) {
            return;
        }
        Log.e("startNewFileObserver", "onEvent: ".concat(str));
        File file = new File(str);
        // A deleted path no longer exists, so DELETE events end here.
        if (file.isFile()) {
            Iterable iterable = (Iterable) dg1.Q(new String[]{"mp3", "wav", "aac", "ogg", "flac", "m4a", "wma"});
            boolean isCollection = iterable instanceof Collection;
            if (isCollection && ((Collection) iterable).isEmpty()) {
                return;
            }
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                // This is a case-insensitive suffix match that includes the dot, so Song.MP3
                // passes and a file named just mp3 does not.
                if (StringsKt.endsWith(str, "." + ((String) it.next()), true)) {
                    LogHelper.log("New audio file! ", file.getName(), "startNewFileObserver");
                    DashboardActivity dashboardActivity = activityHolder.activity;
                    // isStarted lets only one action be posted, and while it stays true further
                    // audio files schedule nothing.
                    if (!dashboardActivity.isStarted) {
                        dashboardActivity.isStarted = true;
                        // onEvent runs on FileObserver's own thread, so the action is posted to
                        // the main looper to run two seconds later.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(6, dashboardActivity), 2000L);
                        return;
                    }
                    return;
                }
            }
        }
    }

    // Creates one observer for the root and each subdirectory, then starts them all
    @Override // android.os.FileObserver
    public final void startWatching() {
        try {
            if (this.observers == null) {
                this.observers = new ArrayList();
                Stack stack = new Stack();
                stack.push(this.rootPath);
                while (!stack.empty()) {
                    String str = (String) stack.pop();
                    this.observers.add(new ChildFileObserver(this, str, this.mask));
                    // listFiles returns null for an unreadable directory, which is then watched
                    // but not descended into.
                    File[] listFiles = new File(str).listFiles();
                    if (listFiles != null) {
                        for (File file : listFiles) {
                            if (file.isDirectory() && !file.getName().equals(".") && !file.getName().equals("..")) {
                                stack.push(file.getPath());
                            }
                        }
                    }
                }
                for (int i = 0; i < this.observers.size(); i++) {
                    ((ChildFileObserver) this.observers.get(i)).startWatching();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // android.os.FileObserver
    public final void stopWatching() {
        ArrayList arrayList = this.observers;
        if (arrayList != null) {
            for (int i = 0; i < this.observers.size(); i++) {
                ((ChildFileObserver) this.observers.get(i)).stopWatching();
            }
            this.observers.clear();
            this.observers = null;
        }
    }

    public RecursiveFileObserver(String str, int mask) {
        super(str, mask);
        this.rootPath = str;
        this.mask = mask;
    }
}
