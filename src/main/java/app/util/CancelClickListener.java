/*
 * Dialog button listener that cancels the dialog it fires on, whatever the button index, so the
 * dialog's cancel listener runs.
 */
package app.util;

import android.content.DialogInterface;

/** Dialog click listener that cancels the dialog. */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public CancelClickListener(final int action) {
        this.action = action;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
