/*
 * Click listener that runs a stored no-argument callback and then dismisses a stored dialog. All
 * five switch branches do the same thing, so the variant does not change behaviour, and the
 * clicked view is ignored.
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function0;

public final class DialogActionClickListener2 implements View.OnClickListener {

    public final int variant;
    public final Function0 callback;
    public final Dialog dialog;

    public DialogActionClickListener2(Function0 unitCallback, Dialog dialog, int i) {
        this.variant = i;
        this.callback = unitCallback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The callback runs while the dialog is still showing. If it throws, dismiss is
                // never reached and the dialog stays open.
                this.callback.invoke();
                this.dialog.dismiss();
                return;
            case 1:
                this.callback.invoke();
                this.dialog.dismiss();
                return;
            case 2:
                this.callback.invoke();
                this.dialog.dismiss();
                return;
            case 3:
                this.callback.invoke();
                this.dialog.dismiss();
                return;
            default:
                this.callback.invoke();
                this.dialog.dismiss();
                return;
        }
    }
}
