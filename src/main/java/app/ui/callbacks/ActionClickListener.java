/*
 * Handles clicks on the ringtone dialog's choices. The switch value fixed at construction decides
 * which type number goes to setCustomRingtone for the dialog's selected item. The dialog is
 * dismissed after every click, whether or not a ringtone was set.
 */
package app.ui.callbacks;

import android.view.View;

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 passes type 1, 1 passes type 4, and any other value passes
     * type 2.
     */
    public final int $switch_field;
    public final SetRingtoneDialogFragment this$0;

    public ActionClickListener(SetRingtoneDialogFragment setRingtoneDialogFragment, int switchField) {
        this.$switch_field = switchField;
        this.this$0 = setRingtoneDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$switch_field) {
            case 0: {
                int stable = SetRingtoneDialogFragment.DEFAULT_TYPE;
                // With no context, no selected item or no path, nothing is set, but the dialog
                // still closes below.
                if (this.this$0.getContext() != null) {
                    MusicItem item = this.this$0.selectedItem;
                    if (item != null) {
                        String path = item.getPath();
                        if (path != null) {
                            this.this$0.setCustomRingtone(this.this$0.requireContext(), 1, path);
                        }
                    }
                }
                // The dismiss sits after the nested checks, so the dialog closes even when the
                // item or its path is null.
                this.this$0.dismiss();
                return;
            }
            case 1: {
                int stable = SetRingtoneDialogFragment.DEFAULT_TYPE;
                if (this.this$0.getContext() != null) {
                    MusicItem item = this.this$0.selectedItem;
                    if (item != null) {
                        String path = item.getPath();
                        if (path != null) {
                            this.this$0.setCustomRingtone(this.this$0.requireContext(), 4, path);
                        }
                    }
                }
                this.this$0.dismiss();
                return;
            }
            default: {
                MusicItem item = this.this$0.selectedItem;
                if (item != null) {
                    String path = item.getPath();
                    if (path != null) {
                        // The path is read from the selected item at click time, so a selection
                        // changed after construction is the one used.
                        this.this$0.setCustomRingtone(this.this$0.requireContext(), 2, path);
                    }
                }
                this.this$0.getContext();
                this.this$0.dismiss();
                return;
            }
        }
    }
}
