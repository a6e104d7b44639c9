/*
 * Shared holder of Kotlin's read-only EmptySet and an empty insertion-ordered LinkedHashMap; the
 * constructor only creates them.
 */
package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class FragmentRegistry {
    public static final FragmentRegistry instance = new FragmentRegistry();
    public final Set fragmentSet;
    public final LinkedHashMap fragmentMap;

    public FragmentRegistry() {
        this.fragmentSet = EmptySet.INSTANCE;
        this.fragmentMap = new LinkedHashMap();
    }
}
