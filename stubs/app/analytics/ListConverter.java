// Stand-in for a part of Firebase measurement (Firebase can't be had here): the conversion of conditional-property records to bundles.
package app.analytics;

import java.util.ArrayList;
import java.util.List;

public final class ListConverter {
    private ListConverter() {
    }

    public static List toList(List records) {
        return records == null ? new ArrayList() : new ArrayList(records);
    }
}
