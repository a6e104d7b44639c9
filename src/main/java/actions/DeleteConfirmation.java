package actions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.ui.callbacks.VideosListObserver;
import app.viewmodel.VideosViewModel;
import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;

/**
 * Run when the delete of a video is confirmed (kind 2): deletes its file and, once deleted, takes
 * it out of the list shown and its count and tells the user.
 */
public final class DeleteConfirmation implements Function0<Unit> {
    public final int kind;
    public final VideoItem video;
    public final Context context;
    public final VideosListFragment fragment;

    public DeleteConfirmation(VideoItem video, Context context, VideosListFragment fragment, int kind) {
        this.kind = kind;
        this.video = video;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        AppUtilsKt.deleteFilePermanently(this.context, this.video.getPath(), () -> {
            // The list shown, the list the viewer plays from and the count all lose the video.
            List remaining = new ArrayList(this.fragment.videoList != null ? this.fragment.videoList : new ArrayList());
            remaining.remove(this.video);
            new VideosListObserver(this.fragment, 2).invoke(remaining);
            // The loaded videos and their folders go out anew without it, so the Videos and Folders
            // pages that observe them take the lists that are left.
            VideosViewModel model = this.fragment.getViewModel();
            List loaded = (List) model.videosLiveData.getValue();
            if (loaded != null) {
                List left = new ArrayList(loaded);
                left.remove(this.video);
                model.videosLiveData.setValue(left);
            }
            ArrayList folders = new ArrayList();
            for (Object item : (List) model.repository.items) {
                FolderItem folder = (FolderItem) item;
                List videos = new ArrayList(folder.getPathList());
                videos.remove(this.video);
                folders.add(new FolderItem(folder.getFolderName(), folder.getFolderPath(), videos));
            }
            model.repository.items = folders;
            model.foldersLiveData.setValue(folders);
            Toast.makeText(this.context, this.context.getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
