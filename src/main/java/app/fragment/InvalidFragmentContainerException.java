/*
 * Reports a fragment placed into an unsuitable ViewGroup. The message is built from the fragment
 * and the container unless the caller passes a ready-made one.
 */
package app.fragment;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.dg1;

import androidx.fragment.app.Fragment;

public final class InvalidFragmentContainerException extends FragmentException {
   public ViewGroup container;

   // kind 1: the container is not a FragmentContainerView; any other kind: added through a <fragment> tag
   public InvalidFragmentContainerException(Fragment fragment, ViewGroup container,int kind) {
      super(fragment, kind != 1 ? "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container : "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
      // Only kind 1 passes the container to dg1.q under its name; other kinds store it as given.
      if (kind == 1) {
         dg1.q(container, "container");
      }
      this.container = container;
   }

   /**
    * This form never assigns container, so the field stays null.
    */
   public InvalidFragmentContainerException(Fragment fragment, String message) {
      super(fragment, message);
   }
}
