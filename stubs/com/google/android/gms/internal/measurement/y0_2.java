// Stand-in for a part of Firebase measurement (Firebase can't be had here): the receiver of a measurement result.
package com.google.android.gms.internal.measurement;

public interface y0_2 {
}
