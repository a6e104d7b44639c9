/*
 * Handles the two actions of a playlist's popup menu: confirming deletion and opening a rename
 * dialog. The constructor chosen fixes the action, since the two constructors differ only in
 * parameter order. onClick shows the follow-up dialog and then dismisses the popup.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;

import app.ui.ActionLambda;
import androidx.appcompat.app.AlertDialog;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import app.util.AppUtilsKt;
import app.util.CancelClickListener;
import app.util.ChooserClickListener;
import app.viewmodel.MusicViewModel;

public final class PlaylistPopupClickListener implements View.OnClickListener {
    /**
     * 0 is set by the (Context, PopupWindow, PlaylistFragment, PlayListItem) constructor and means
     * delete. 1 comes from the other parameter order and takes the rename branch.
     */
    public final int caseIndex;
    public final Context context;
    public final PopupWindow popupWindow;
    public final PlaylistFragment fragment;
    public final PlayListItem playlistItem;

    public PlaylistPopupClickListener(Context context, PopupWindow popupWindow, PlaylistFragment playListFrag, PlayListItem playListItem) {
        this.caseIndex = 0;
        this.context = context;
        this.popupWindow = popupWindow;
        fragment = playListFrag;
        this.playlistItem = playListItem;
    }

    public PlaylistPopupClickListener(Context context, PlayListItem playListItem, PopupWindow popupWindow, PlaylistFragment playListFragment) {
        this.caseIndex = 1;
        this.context = context;
        this.playlistItem = playListItem;
        this.popupWindow = popupWindow;
        this.fragment = playListFragment;
    }

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.popupWindow;
        Context context = this.context;
        PlaylistFragment fragment = this.fragment;
        PlayListItem playlistItem = this.playlistItem;

        switch (this.caseIndex) {
            case 0: {
                int state = PlaylistFragment.INITIAL_STATE;
                MusicViewModel viewModel = fragment.getViewModel();
                String playlistName = playlistItem.getName();
                dg1.q(context, "context");
                dg1.q(playlistName, "playlistName");
                // The delete is ActionLambda variant 13 over the view model and the playlist name.
                // It runs only from the Yes button, through ChooserClickListener. No uses
                // CancelClickListener, and the dialog can also be cancelled.
                ActionLambda playlistAction = new ActionLambda(viewModel, playlistName, 13);
                // Any exception while building or showing the dialog is logged and swallowed, so
                // the popup is still dismissed.
                try {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setMessage(context.getString(R.string.are_you_sure_you_want_to_delete));
                    boolean cancellable_flag = true;
                    alertBuilder.setCancelable(cancellable_flag);
                    String string = context.getString(R.string.yes);
                    ChooserClickListener chooserClickListener = new ChooserClickListener(playlistAction, 1);
                    alertBuilder.setPositiveButton(string, chooserClickListener);
                    String string2 = context.getString(R.string.no);
                    CancelClickListener cancelClickListener = new CancelClickListener(1);
                    alertBuilder.setNegativeButton(string2, cancelClickListener);
                    AlertDialog alertDialog = alertBuilder.create();
                    dg1.p(alertDialog, "create(...)");
                    String string3 = context.getString(R.string.delete_playlist);
                    alertDialog.setTitle(string3);
                    alertDialog.show();
                } catch (Exception e) {
                    cg1.v("settingPermissionDialog: ", e, "settingPermission");
                }
                // The popup closes right after the confirmation dialog is shown, not after the
                // user answers.
                popupWindow.dismiss();
                return;
            }
            default: {
                int state = PlaylistFragment.INITIAL_STATE;
                PlayListItem playlistItem2 = playlistItem;
                // The rename dialog is prefilled with the current name. Its callback is a
                // PlaylistSongInsertAction built from the item and the fragment.
                AppUtilsKt.showRenameDialog(context, playlistItem.getName(), new PlaylistSongInsertAction(playlistItem2, fragment));
                popupWindow.dismiss();
                return;
            }
        }
    }
}
