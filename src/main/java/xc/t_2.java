package xc;

import kotlin.Unit;

/** kotlin.Unit under the name its callers use: a is Unit.INSTANCE. */
public final class t_2 {
    public static final Unit a = Unit.INSTANCE;

    private t_2() {
    }
}
