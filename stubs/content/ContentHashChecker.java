// Stand-in for the Google Mobile Ads internal content-hash checker (hashes a page's content for
// ads): enabled, its lock and its hash thread. Nothing is fetched or hashed here.
package content;

import com.google.android.gms.internal.ads.fd_2;

public final class ContentHashChecker {
    public boolean enabled;
    public final Object lock = new Object();
    public fd_2 hashThread;

    public boolean hasFetchedContent() {
        return false;
    }

    public boolean hasContentHash() {
        return false;
    }
}
