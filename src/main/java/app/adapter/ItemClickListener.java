/*
 * Handles taps on song and video rows. The constructor used fixes kind: 0 for a MusicAdapter row
 * holding a MusicItem, 1 for a MediaListAdapter row holding a VideoItem, and onClick casts host
 * and item back according to it. A song tap resumes playback, plays the song within the queue
 * screen's queue and navigates back. A video tap loads the fragment's list into the player's queue
 * holder, opens the viewer at that video and pauses music. Either tap is ignored when the adapter
 * has no holder attached.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.internal.ads.dg1;

import androidx.recyclerview.widget.ListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.exoplayer2.MediaItem;

import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AllVideosViewerActivity;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;

import app.ui.callbacks.QueueListHolder;
import app.ui.callbacks.VideosListHolder;

import app.viewmodel.MusicViewModel;

import media.DialogInputHolder;


public final class ItemClickListener implements View.OnClickListener {
    public final Parcelable item;
    /**
     * Adapter position captured at bind time. Only the video path reads it, and only when the
     * fragment's list is null.
     */
    public final int position;
    public final ListAdapter host;

    public final int kind;

    public ItemClickListener(MusicAdapter adapter, MusicItem musicItem, int i) {
        this.kind = 0;
        this.host = adapter;
        this.item = musicItem;
        this.position = i;
    }


    public ItemClickListener(MediaListAdapter mediaListAdapter, int i, VideoItem videoItem) {
        this.kind = 1;
        this.host = mediaListAdapter;
        this.position = i;
        this.item = videoItem;
    }


    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MusicAdapter adapter = (MusicAdapter) host;
                MusicItem musicItem;
                musicItem = (MusicItem) item;
                QueueListHolder queueListHolder = adapter.helper;
                // helper links the adapter to the queue screen; without it the tap does nothing.
                if (queueListHolder != null) {
                    dg1.q(musicItem, "musicItem");
                    final QueueListFragment fragment = queueListHolder.fragment;
                    MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                    // Playback state is set to RESUMED before playSong starts the tapped song.
                    if (musicPlayer != null) {
                        musicPlayer.setPlayBackState(PlaybackState.RESUMED);
                    }
                    // The song plays within the fragment's current queueItems. When those are null
                    // nothing is played, but the screen still navigates up.
                    ArrayList queueItems = fragment.queueItems;
                    if (queueItems != null) {
                        fragment.getViewModel().playSong(musicItem, queueItems);
                    }
                    ((androidx.navigation.NavController) fragment.lazyMusicPlayer.getValue()).navigateUp();
                }
                break;
            }


            case 1: {
                MediaListAdapter mediaListAdapter = (MediaListAdapter) host;


                int i3 = GridItemHolder.DEFAULT_TYPE;
                VideoItem musicItem = (VideoItem) item;

                VideosListHolder videosListHolder = (VideosListHolder) mediaListAdapter.cache;
                // Without a VideosListHolder on the adapter, the tap does nothing.
                if (videosListHolder != null) {
                    dg1.q(musicItem, "videoItem");
                    VideosListFragment videosListFragment = videosListHolder.fragment;
                    videosListFragment.selectedVideo = musicItem;
                    List list = videosListFragment.videoList;
                    // Where the tapped video now stands: a row that moved up after a delete keeps
                    // the position it was bound at.
                    int position = list != null ? list.indexOf(musicItem) : this.position;
                    // If the video is no longer in the list, indexOf gives -1, and that value is
                    // both stored and sent with the intent.
                    videosListFragment.currentPosition = position;
                    if (list != null) {
                        DialogInputHolder dialogInputHolder = videosListFragment.getPlayerModel().queueHolder;
                        // The queue holder gets the whole list and a newly built MediaItem list in
                        // the same order, so the position sent with the intent also indexes
                        // mediaItems. Both are rebuilt on every tap.
                        dialogInputHolder.videos = list;
                        dialogInputHolder.mediaItems = new ArrayList<>();
                        for (VideoItem it : (List<VideoItem>) list) {
                            // Each video's file path is parsed as a Uri to build its ExoPlayer
                            // MediaItem.
                            Uri parse = Uri.parse(it.getPath());
                            MediaItem mediaItem = new MediaItem.Builder().setUri(parse).build();
                            ArrayList arrayList7 = (ArrayList) dialogInputHolder.mediaItems;
                            if (arrayList7 != null) {
                                arrayList7.add(mediaItem);
                            }
                        }
                    }
                    Intent intent5 = new Intent(videosListFragment.requireContext(), AllVideosViewerActivity.class);
                    intent5.putExtra("videoItem", musicItem);
                    intent5.putExtra("videoItemPosition", position);
                    // Launched through pickLauncher, so the fragment receives the viewer's result.
                    // Music is paused only after the launch is requested.
                    videosListFragment.pickLauncher.launch(intent5);
                    MusicPlayer musicPlayer2 = videosListFragment.getSongViewModel().musicPlayer;
                    if (musicPlayer2 != null) {
                        musicPlayer2.pauseMediaPlayer();
                    }
                }
                break;
            }
        }
    }
}
