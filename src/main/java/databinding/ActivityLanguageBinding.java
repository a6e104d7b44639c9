/*
 * Plain holder of the splash screen's views, filled once by its constructor and unchanged
 * afterwards, since every field is final.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Views of activity_splash, looked up by SplashActivity.onCreate. The root RelativeLayout fills both
 * rootView and rootLayout.
 */
public final class ActivityLanguageBinding {
    public final RelativeLayout rootView;
    public final AppCompatButton letsStartBtn;
    public final RelativeLayout rootLayout;
    public final LinearLayout privacyLay;
    public final TextView privacyPolicy;
    public final ImageView splashIcon;
    public final ImageView splashTitle;

    /**
     * Takes views that were already looked up and checks none of them, so a null argument stays
     * null in its field. The two root fields can receive one object, and a change made through
     * either field then shows through the other.
     */
    public ActivityLanguageBinding(RelativeLayout rootView, AppCompatButton letsStartBtn, RelativeLayout rootLayout, LinearLayout privacyLay, TextView privacyPolicy, ImageView splashIcon, ImageView splashTitle) {
        this.rootView = rootView;
        this.letsStartBtn = letsStartBtn;
        this.rootLayout = rootLayout;
        this.privacyLay = privacyLay;
        this.privacyPolicy = privacyPolicy;
        this.splashIcon = splashIcon;
        this.splashTitle = splashTitle;
    }
}
