package mapping;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.List;

import media.BundleableCreator;

/**
 * Rebuilds a list of objects from their Bundles.
 */
public final class ListMapper {
    private ListMapper() {
    }

    public static ImmutableList mapAll(BundleableCreator creator, List<Bundle> bundles) {
        ImmutableList.Builder builder = ImmutableList.builder();
        for (Bundle bundle : bundles) {
            builder.add(creator.fromBundle(bundle));
        }
        return builder.build();
    }
}
