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
    // The tag comes from w2.y_2.f applied to the listener name.
    String tagWithPrefix = w2.y_2.f("UnfinishedWorkListener");
    dg1.p(tagWithPrefix, "tagWithPrefix(\"UnfinishedWorkListener\")");
    TAG = tagWithPrefix;
  }
}
