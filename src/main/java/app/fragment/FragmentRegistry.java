package app.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import common.DefaultSet;

/**
 * Single shared instance; fragmentMap keeps insertion order, while fragmentSet is the shared
 * DefaultSet.INSTANCE rather than a new set.
 */
public final class FragmentRegistry {
    public static final FragmentRegistry instance = new FragmentRegistry();
    public final Set fragmentSet;
    public final LinkedHashMap fragmentMap;

    public FragmentRegistry() {
        this.fragmentSet = DefaultSet.INSTANCE;
        this.fragmentMap = new LinkedHashMap();
    }
}
