// Stand-in for Google Mobile Ads com.google.android.gms.ads.query.QueryInfoGenerationCallback.
package query;

public abstract class ResultListener {
    public void onFailure(String errorMessage) {
    }
}
