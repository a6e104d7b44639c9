package actions;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import app.adapter.MediaListAdapter;
import app.util.AppUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;

/**
 * Run when the delete of a video is confirmed (kind 2): deletes its file and, once deleted, takes
 * it out of the list shown and tells the user.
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
            MediaListAdapter adapter = this.fragment.getAdapter();
            if (adapter != null) {
                List remaining = new ArrayList(adapter.d.getCurrentList());
                remaining.remove(this.video);
                adapter.m(remaining);
            }
            Toast.makeText(this.context, this.context.getString(R.string.deleted_successfully), Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
