package app.cache;

import java.util.Date;

/**
 * Holds a version number and a timestamp; both fields are final and set only in the constructor.
 */
public final class TimedValue {
   public final int version;
   public final Date timestamp;

   // initVersion is accepted but not stored
   public TimedValue(int ver, Date time, int initVersion) {
      this.version = ver;
      this.timestamp = time;
   }
}
