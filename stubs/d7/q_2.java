// Stand-in for Google Mobile Ads com.google.android.gms.ads.RequestConfiguration: a is
// tag-for-child-directed-treatment and b tag-for-under-age-of-consent, -1 meaning unset.
package d7;

public final class q_2 {
    public int a = -1;
    public int b = -1;
}
