/*
 * Base for runtime exceptions about a fragment; it keeps that Fragment alongside the message for
 * whoever catches it.
 */
package app.fragment;

import com.google.android.gms.internal.ads.dg1;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {

   public final Fragment fragment;

   public FragmentException(Fragment fragment, String message) {
      super(message);
      dg1.q(fragment, "fragment");
      this.fragment = fragment;
   }
}
