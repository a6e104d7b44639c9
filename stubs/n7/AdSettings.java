// Stand-in for a Google Mobile Ads internal settings object (the utilities' shared settings).
package n7;

public final class AdSettings {
}
