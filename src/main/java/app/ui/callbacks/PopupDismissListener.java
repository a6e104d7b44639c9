/*
 * Closes a popup window when a view is clicked. Every branch of the switch ends in the same
 * dismiss call. The branches differ only in which fragment's INITIAL_STATE they read before
 * dismissing.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissListener implements View.OnClickListener {
    public final PopupWindow popupWindow;
    /**
     * Only picks a branch. Indexes 0 to 6 match a case and any other value goes to default, with
     * the same outcome in all of them.
     */
    public final int caseIndex;

    public PopupDismissListener(PopupWindow popupWindow, int caseIndex) {
        this.caseIndex = caseIndex;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        switch (this.caseIndex) {
            case 0: {
                int state = AlbumListFragment.INITIAL_STATE;
                // Cases 0 and 1 read AlbumListFragment, 2 and 3 read ArtistsFragment, and 4 and 5
                // read AlbumFragment. Case 6 and default read VideosFolderFragment.
                popupWindow.dismiss();
                return;
            }
            case 1: {
                int state = AlbumListFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
            case 2: {
                int state = ArtistsFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
            case 3: {
                int state = ArtistsFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
            case 4: {
                int state = AlbumFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
            case 5: {
                int state = AlbumFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
            case 6: {
                int state = VideosFolderFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
            default: {
                int state = VideosFolderFragment.INITIAL_STATE;
                popupWindow.dismiss();
                return;
            }
        }
    }
}
