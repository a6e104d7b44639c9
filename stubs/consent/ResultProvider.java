// Stand-in for UMP's provider of a consent form's result. No form is built here, so it hands out
// nothing.
package consent;

public final class ResultProvider implements Provider {
    public ResultProvider(Provider wrapped, Unit unit) {
    }

    @Override
    public Object get() {
        return null;
    }
}
