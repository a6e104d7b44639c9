package media;

import android.os.Bundle;

/**
 * Rebuilds an object from the Bundle it was saved to.
 */
public interface BundleableCreator {
    Bundleable fromBundle(Bundle bundle);
}
