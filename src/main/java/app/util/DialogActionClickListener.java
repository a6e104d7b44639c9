/*
 * Turns a click on one dialog option into a string command for the callback and then closes the
 * dialog. The id given at construction picks the command: 0 sends "playNow", 1 sends
 * "addToPlaylist", and any other value sends "delete".
 */
package app.util;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

/** Click listener for the play-now, add-to-playlist and delete options of a dialog. */
public final class DialogActionClickListener implements View.OnClickListener {

    public final int id;
    public final Function1 callback;
    public final Dialog dialog;

    public DialogActionClickListener(Function1 function1, Dialog dialog, int i) {
        this.id = i;
        this.callback = function1;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        Dialog dialog = this.dialog;
        Function1 function1 = this.callback;
        switch (id) {
            case 0:
                function1.invoke("playNow");
                dialog.dismiss();
                return;
            case 1:
                function1.invoke("addToPlaylist");
                dialog.dismiss();
                return;
            // Every id other than 0 and 1 lands here, so id 2 and id -1 both send "delete".
            default:
                function1.invoke("delete");
                dialog.dismiss();
                return;
        }
    }
}
