package results;

import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.ActionLambda;
import app.util.AppUtilsKt;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;

/**
 * Outcome of the favourites screen's delete request (kind 8): on success the selected song is
 * posted as deleted; either way a message says how it went.
 */
public final class LoadCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final FavoriteFragment fragment;

    public LoadCallback(int kind, FavoriteFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Context context = this.fragment.getContext();
        if (result.getResultCode() == -1) {
            // On API 29 the prompt only grants access to the file, so the delete runs again.
            if (Build.VERSION.SDK_INT < 30 && this.fragment.selectedItem != null) {
                new ActionLambda(this.fragment.selectedItem.getPath(), this.fragment, 7).invoke();
                return;
            }
            this.fragment.getViewModel().getDeletedSong().postValue(this.fragment.selectedItem);
            if (context != null) {
                AppUtilsKt.showToast(context, this.fragment.getString(R.string.deleted_successfully));
            }
        } else if (context != null) {
            AppUtilsKt.showToast(context, this.fragment.getString(R.string.couldn_t_be_deleted));
        }
    }
}
