package listeners;

import kotlin.Unit;

/** kotlin.Unit under the name its callers in this package use. */
public final class UnitValue {
    public static final Unit value = Unit.INSTANCE;

    private UnitValue() {
    }
}
