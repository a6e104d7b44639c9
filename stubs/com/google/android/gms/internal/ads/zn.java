// Stand-in for the Google Mobile Ads internal mediation adapter creator handed to the settings
// manager at initialisation. There are no adapters here.
package com.google.android.gms.internal.ads;

public final class zn {
}
