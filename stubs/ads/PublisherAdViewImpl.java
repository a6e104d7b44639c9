// Stand-in for the Google Mobile Ads internal fallback ad loader, used when no ad service can be
// reached: its listener hears that the load failed.
package ads;

public final class PublisherAdViewImpl {
    public ArtistFragment listener;
}
