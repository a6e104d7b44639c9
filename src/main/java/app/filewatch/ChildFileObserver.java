package app.filewatch;

import android.os.FileObserver;

/**
 * Watches a single directory, with `path` kept so event names, which are relative to it, can be
 * made absolute.
 */
public final class ChildFileObserver extends FileObserver {

    public final RecursiveFileObserver parent;

    public final String path;

    public ChildFileObserver(RecursiveFileObserver recursiveFileObserver, String str, int mask) {
        super(str, mask);
        this.parent = recursiveFileObserver;
        this.path = str;
    }

    // Forwards the event to the parent observer with the full path
    @Override // android.os.FileObserver
    public final void onEvent(int event, String str) {
        // The parent builds a File from the string it receives, so it needs the full path rather
        // than the child name.
        String str2 = this.path + "/" + str;
        this.parent.onEvent(event, str2);
    }
}
