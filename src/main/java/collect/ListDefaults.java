package collect;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.UnmodifiableListIterator;

/**
 * The shared iterator over the empty list.
 */
public final class ListDefaults {
    public static final UnmodifiableListIterator DEFAULT = ImmutableList.of().listIterator();

    private ListDefaults() {
    }
}
