// Stand-in for UMP's delegating provider (dagger DelegateFactory): delegate is set once, later.
package consent;

public final class ResultHolder implements Provider {
    public Provider delegate;

    @Override
    public Object get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
