package app.random;

import app.randombase.RandomSource;

import com.google.android.gms.internal.ads.dg1;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public final Random createRandom() {
        // Each thread gets its own generator, so the returned instance should stay on the calling
        // thread rather than be shared.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        dg1.p(current, "current(...)");
        return current;
    }
}
