// Stand-in for UMP's memoizing provider helper (dagger DoubleCheck-like): the wrapped provider is
// asked once.
package consent;

public final class Futures {
    private Futures() {
    }

    public static Provider memoize(final Provider provider) {
        return new Provider() {
            private boolean done;
            private Object value;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = provider.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
