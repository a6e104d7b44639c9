/*
 * Pads the view it is set on by the system bars' insets so its content stays clear of them, then
 * passes the insets on unconsumed.
 */
package pk.dradenor.anrspy;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.internal.ads.dg1;

public final class SystemBarsPaddingListener implements OnApplyWindowInsetsListener {

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insetsCompat) {
        dg1.q(view, "v");
        // 7 is the system bars' types: status bars, navigation bars and caption bar.
        Insets insetValues = insetsCompat.getInsets(7);
        dg1.p(insetValues, "getInsets(...)");
        // Overwrites whatever padding the view had, such as padding from its layout.
        view.setPadding(insetValues.left, insetValues.top, insetValues.right, insetValues.bottom);
        // Unconsumed insets still reach the view's children.
        return insetsCompat;
    }
}
