/*
 * Pairs a context with a key per instance, while entries is one static map shared by every
 * instance.
 */
package app.cache;

import android.content.Context;

import java.util.HashMap;

public final class ContextCache {
   public final Context context;
   public final String key;

   public static final HashMap entries = new HashMap<>();

   public ContextCache(Context c, String key) {
      this.context = c;
      this.key = key;
   }
}
