/*
 * Holds app-wide LiveData flags for playing, buffering and looping, each starting at false. It
 * also holds a sleep-timer LiveData with no initial value and a static AppOpenManager reference.
 * formatDuration turns milliseconds into clock text.
 */
package app.util;

import androidx.lifecycle.MutableLiveData;

import app.ads.AppOpenManager;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** Shared {@link MutableLiveData} holders and a duration formatter. */
public abstract class PlaybackState2 {
    public static AppOpenManager playbackStateHolder;
    public static final MutableLiveData isPlaying = new MutableLiveData(Boolean.FALSE);
    public static MutableLiveData sleepTimer = new MutableLiveData();
    public static final MutableLiveData isBuffering = new MutableLiveData(Boolean.FALSE);
    public static final MutableLiveData isLooping = new MutableLiveData(Boolean.FALSE);

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once the value reaches an hour. For example,
     * 3725000 ms is 1 h, 62 % 60 = 2 min and 3725 % 60 = 5 s, giving "01:02:05". 125000 ms gives
     * "02:05".
     */
    public static String formatDuration(int i) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        long hours = timeUnit.toHours(i);
        long minutes = timeUnit.toMinutes(i) % 60;
        long seconds = timeUnit.toSeconds(i) % 60;
        if (hours > 0) {
            String format = String.format(Locale.getDefault(), "%02d:%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
            return format;
        }
        String format2 = String.format(Locale.getDefault(), "%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
        return format2;
    }
}
