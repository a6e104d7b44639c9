// Stand-in for the Google Mobile Ads internal fallback settings manager, used when no ad service
// can be reached: it tells completionListener that initialisation is done, with no adapters.
package ads;

import com.google.android.gms.internal.ads.gm;

public final class CompletionHolder {
    public gm completionListener;
}
