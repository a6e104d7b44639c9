/*
 * Click handler for the video options popup. The two constructors differ only in argument order,
 * and that order fixes the action: context first deletes, video first renames. Both branches close
 * the popup right after opening their dialog, before the user answers.
 */
package app.ui.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.google.android.gms.internal.ads.dg1;

import java.io.File;

import actions.DeleteConfirmation;
import app.dispatch2.UiActionRunner;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;
import app.startup.SwitchInvoker;
import kotlin.text.StringsKt;
import app.util.AppUtilsKt;

public final class VideoPopupClickListener implements View.OnClickListener {
    public final int $switch_field;
    public final VideoItem $video;
    public final PopupWindow $videoOptionPopup;
    public final Context context;
    public final VideosListFragment this$0;

    public VideoPopupClickListener(Context context, PopupWindow popupWindow, VideoItem videoItem, VideosListFragment videosListFragment) {
        // Context-first constructor: sets branch 0, the permanent delete dialog.
        this.$switch_field = 0;
        this.context = context;
        this.$videoOptionPopup = popupWindow;
        this.$video = videoItem;
        this.this$0 = videosListFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$switch_field) {
            case 0:
                AppUtilsKt.showDeletePermanentDialog(this.context, new SwitchInvoker(27), new DeleteConfirmation(this.$video, this.context, this.this$0, 2));
                // The popup is dismissed as soon as the dialog shows, so confirming or cancelling
                // happens with the popup already gone.
                this.$videoOptionPopup.dismiss();
                return;
            default:
                String path = this.$video.getPath();
                File file = new File(path);
                String name = file.getName();
                dg1.p(name, "getName(...)");
                // Strips only the last extension: clip.final.mp4 gives clip.final, and a name with
                // no dot is offered as it is.
                int dotIndex = StringsKt.lastIndexOf(name, ".", StringsKt.getLastIndex(name), false);
                if (dotIndex != -1) {
                    name = name.substring(0, dotIndex);
                    dg1.p(name, "substring(...)");
                }
                // The dialog is seeded with the base name only; the fragment and the video go to
                // UiActionRunner for the follow-up.
                AppUtilsKt.showRenameDialog(this.context, name, new UiActionRunner(this.this$0, this.$video, 14));
                this.$videoOptionPopup.dismiss();
                return;
        }
    }

    public VideoPopupClickListener(VideoItem videoItem, Context context, PopupWindow popupWindow, VideosListFragment videosListFragment) {
        // Video-first constructor: sets branch 1, which reaches the rename path through default.
        this.$switch_field = 1;
        this.$video = videoItem;
        this.context = context;
        this.$videoOptionPopup = popupWindow;
        this.this$0 = videosListFragment;
    }
}
