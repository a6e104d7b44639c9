package app.collections;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

/**
 * Kotlin's toMutableList for a collection: a new ArrayList holding the same elements, so edits
 * leave the original alone.
 */
public final class ListUtils {
    private ListUtils() {}

    public static ArrayList toMutableList(Collection collection) {
        return (ArrayList) CollectionsKt.toMutableList(collection);
    }
}
