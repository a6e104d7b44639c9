/*
 * Routes the artists screen's callbacks through one Function1, and the branch is picked by the
 * integer given at construction. Index 1 reacts to a theme change. Index 2 schedules a delayed
 * action with a character sequence. Index 3 loads a new artist list into the adapter and the
 * title. Every other index, 0 included, starts playback of a sorted song list from its first item.
 * Each branch casts the single argument to the type it expects, so the index and the argument type
 * must match, and every branch returns Unit.
 */
package app.ui.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.AlbumAdapter;
import app.tasks.DelayedAction;
import app.logging.LogHelper;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consolidated handler for ArtistsFragment callbacks.
 */
public final class ArtistsFragmentHandler implements Function1 {

    /**
     * Chooses the branch in invoke and never changes after construction.
     */
    public final int caseIndex;
    public final ArtistsFragment fragment;

    public ArtistsFragmentHandler(ArtistsFragment fragment, int type) {
        this.caseIndex = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        Unit unitValue = Unit.INSTANCE;
        switch (caseIndex) {
            // The default label is written first but only catches indices other than 1, 2 and 3,
            // so index 0 lands here.
            default: {
                List<MusicItem> sortedSongList = (List<MusicItem>) param;
                int zero = ArtistsFragment.ZERO;
                // An empty list returns at once, so get(0) below is reached only when at least one
                // song exists.
                if (sortedSongList.isEmpty()) {
                    return unitValue;
                }
                MusicItem firstSong = sortedSongList.get(0);
                Log.e("playBtn", "onViewCreated: " + firstSong);
                // The playlist is set before the state change and before playSong, so playback
                // starts against the list just given. The first song is passed together with that
                // same list.
                fragment.getViewModel().setPlaylist(sortedSongList);

                MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                if (musicPlayer != null) {
                    // With no player in the view model the state change is skipped, but playSong
                    // below still runs.
                    musicPlayer.setPlayBackState(PlaybackState.RESUMED);
                }
                fragment.getViewModel().playSong(firstSong, sortedSongList);
                return unitValue;
            }
            case 1: {
                ThemeItem themeItem = (ThemeItem) param;
                int zero = ArtistsFragment.ZERO;
                fragment.updateTheme();
                // The adapter stays null until the fragment creates it. After updateTheme, a full
                // refresh redraws every row in the new theme.
                RecyclerView.Adapter adapter = fragment.artistAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unitValue;
            }
            case 2: {
                final CharSequence iconContinuation = (CharSequence) param;
                int zero = ArtistsFragment.ZERO;
                // Posts to the main looper with a 50 ms delay, so the DelayedAction runs later on
                // the UI thread and not inside this call.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(fragment, iconContinuation, 10), 50L);
                return unitValue;
            }
            case 3: {
                List<MusicItem> list = (List<MusicItem>) param;
                // Stored on the fragment first, because the title below reads the size from
                // fragment.artistList and not from the local list.
                fragment.artistList = (List) list;
                LogHelper.logCount("initViews: ", list.size(), "getMusicList");

                // A non-empty list hides the empty placeholder (8 is View.GONE), fills the adapter
                // and updates the title. An empty list shows the placeholder (0 is View.VISIBLE)
                // and leaves the adapter and the title as they were.
                if (!list.isEmpty()) {
                    ((LinearLayout) fragment.getBinding().emptyView).setVisibility(8);
                    AlbumAdapter adapter = fragment.artistAdapter;
                    if (adapter != null) {
                        // Both the albums field and submitList get the same list, so the adapter's
                        // own copy and its diffed list agree.
                        adapter.albums = list;
                        adapter.submitList(list);
                    }
                    TextView titleView = (TextView) fragment.getBinding().titleView;
                    StringBuilder builder = new StringBuilder().append(fragment.getString(R.string.artists));
                    List<?> artistList2 = fragment.artistList;
                    // For a list of 5 artists the title becomes the artists string followed by "
                    // (5)". A null artistList would print " (null)", but the field was just set
                    // from the non-null list.
                    titleView.setText(builder.append(" (" + String.valueOf(artistList2 != null ? Integer.valueOf(artistList2.size()) : null) + ")").toString());
                } else {
                    ((LinearLayout) fragment.getBinding().emptyView).setVisibility(0);
                }
                return unitValue;
            }
        }
    }
}
