/*
 * Runnable that focuses an EditText and asks the input method manager to show the soft keyboard
 * for it. Both variants do the same thing. Any exception from the system service or the request is
 * caught and logged, not thrown.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.android.gms.internal.ads.cg1;

public final class ShowKeyboardRunnable implements Runnable {

    public final int variant;
    public final EditText input;
    public final Context context;

    public ShowKeyboardRunnable(EditText editText, Context context, int i) {
        this.variant = i;
        this.input = editText;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                EditText editText = this.input;
                // Focus comes first because showSoftInput acts on the view that currently holds
                // input focus.
                editText.requestFocus();
                try {
                    // "input_method" is Context.INPUT_METHOD_SERVICE, and a null service skips the
                    // request without any error.
                    Object systemService = this.context.getSystemService("input_method");
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which marks the request as not
                    // made directly by the user.
                    if (systemService != null) {
                        ((InputMethodManager) systemService).showSoftInput(editText, 1);
                    }
                } catch (Exception e) {
                    cg1.v("createPlaylistDialog: ", e, "createPlaylistDialog");
                }
                return;
            default:
                EditText editText2 = this.input;
                editText2.requestFocus();
                try {
                    Object systemService2 = this.context.getSystemService("input_method");
                    if (systemService2 != null) {
                        ((InputMethodManager) systemService2).showSoftInput(editText2, 1);
                    }
                } catch (Exception e2) {
                    cg1.v("createPlaylistDialog: ", e2, "createPlaylistDialog");
                }
                return;
        }
    }
}
