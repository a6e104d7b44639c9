/*
 * Backs Kotlin's platform random wrapper with the calling thread's ThreadLocalRandom, so each
 * thread draws from its own generator rather than one shared Random.
 */
package app.random;

import kotlin.random.AbstractPlatformRandom;

import com.google.android.gms.internal.ads.dg1;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends AbstractPlatformRandom {
    @Override
    public final Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        dg1.p(current, "current(...)");
        return current;
    }
}
