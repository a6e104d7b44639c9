// Stand-in for a part of Firebase Crashlytics (can't be had here): a thread of a crash report with its frames.
package report;

import java.util.List;

public final class StackThread {
    public final String name;
    public final int importance;
    public final List frames;

    public StackThread(String name, int importance, List frames) {
        this.name = name;
        this.importance = importance;
        this.frames = frames;
    }
}
