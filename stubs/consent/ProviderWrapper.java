// Stand-in for a UMP internal provider adapter: hands out what the wrapped provider gives.
package consent;

public final class ProviderWrapper implements Provider {
    private final Provider provider;

    public ProviderWrapper(Provider provider, int kind) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provider.get();
    }
}
