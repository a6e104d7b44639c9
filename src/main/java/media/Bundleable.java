package media;

/**
 * An object that can be rebuilt from a Bundle by its {@link BundleableCreator}.
 */
public interface Bundleable {
}
