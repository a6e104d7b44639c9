package app.work;

import com.google.android.gms.internal.ads.dg1;

import java.util.concurrent.TimeUnit;

public abstract class UnfinishedWorkConfig {
  /**
   * One hour, that is 3,600,000 milliseconds.
   */
  public static final long CHECK_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);
  public static final String TAG;

  static {
    // The tag comes from WorkManager's Logger.tagWithPrefix applied to the listener name.
    String tagWithPrefix = androidx.work.Logger.tagWithPrefix("UnfinishedWorkListener");
    dg1.p(tagWithPrefix, "tagWithPrefix(\"UnfinishedWorkListener\")");
    TAG = tagWithPrefix;
  }
}
