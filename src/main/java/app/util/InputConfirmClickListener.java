/*
 * Confirm listener for a text-input dialog. On click it hands the current EditText content to a
 * one-argument callback and then dismisses the dialog, and both variants behave the same.
 */
package app.util;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

public final class InputConfirmClickListener implements View.OnClickListener {

    public final int variant;
    public final EditText input;
    public final Function1 callback;
    public final Dialog dialog;

    public InputConfirmClickListener(EditText editText, Function1 function1, Dialog dialog, int i) {
        this.variant = i;
        this.input = editText;
        this.callback = function1;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Concatenating with "" turns the Editable into a String, so the callback gets a
                // fixed copy of the text at click time rather than the live buffer.
                this.callback.invoke(this.input.getText() + "");
                this.dialog.dismiss();
                return;
            default:
                this.callback.invoke(this.input.getText() + "");
                this.dialog.dismiss();
                return;
        }
    }
}
