package units;

import kotlin.Unit;

/** kotlin.Unit under the name its callers in this package use. */
public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
