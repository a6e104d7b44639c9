/*
 * Routes several unrelated events from the album list screen through one Function1, with the
 * branch fixed by the mode given at construction. Each invoke casts its argument to the type its
 * mode expects, so a wrong argument type throws ClassCastException. It then reads or changes the
 * fragment's adapter, binding, view model or selected album. The branches handle a theme change,
 * search text, a new album list, an art string, a cropped image URI and, for any other mode, a
 * list of songs to play; every branch returns Unit.INSTANCE.
 */
package app.ui.callbacks;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.util.sequence.MenuActionFunction;
import app.adapter.AlbumAdapter;
import kotlin.Unit;
import coroutines.UriUtils;
import kotlin.jvm.functions.Function1;
import app.tasks.DelayedAction;
import app.logging.LogHelper;
import androidx.recyclerview.widget.RecyclerView;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;

public final class AlbumsFragmentCallback implements Function1 {
    /**
     * Chooses the branch of invoke: 0 to 4 each have their own case, and any other value, for
     * example 7, runs the default play branch. Being final, one instance always does the same job.
     */
    public final int switching_field;
    public final AlbumListFragment fragment;

    public AlbumsFragmentCallback(AlbumListFragment albumListFragment, int mode) {
        this.switching_field = mode;
        this.fragment = albumListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.switching_field;
        AlbumListFragment albumListFragment = this.fragment;
        switch (mode) {
            case 0: {
                ThemeItem themeItem = (ThemeItem) obj;
                int selectedIndexDefault = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                // The theme is applied first and then every row is rebound, so rows drawn before
                // the change pick up the new look; a null adapter just skips the rebind.
                albumListFragment.applyTheme();
                RecyclerView.Adapter listAdapter = albumListFragment.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return unit;
            }

            case 1: {
                CharSequence charSequence = (CharSequence) obj;
                int selectedIndexDefault = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                // The text is not handled here: a DelayedAction built from the fragment, the text
                // and 9 is posted to the main looper and runs no sooner than 50 ms later, on the
                // main thread whichever thread called invoke.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(albumListFragment, charSequence, 9), 50);
                return unit;
            }

            case 2: {
                List list = (List) obj;
                int selectedIndexDefault = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                LogHelper.log("setObserver: ", list.size(), "onUpdateAlbum");
                albumListFragment.songList = list;
                // An empty list only shows the empty view, and the adapter and title keep their
                // previous contents. A non-empty list hides the empty view with visibility 8
                // (View.GONE), while 0 (View.VISIBLE) shows it.
                if (!list.isEmpty()) {
                    ((LinearLayout) albumListFragment.getBinding().emptyView).setVisibility(8);
                    AlbumAdapter albumAdapter = albumListFragment.adapter;
                    if (albumAdapter != null) {
                        List list2 = albumListFragment.songList;
                        if (list2 != null) {
                            // The adapter gets the list both as its albums field and through
                            // submitList.
                            albumAdapter.albums = list2;
                        }
                        albumAdapter.submitList(list2);
                    }
                    // The title is the albums string followed directly by the count in brackets,
                    // so a list of 12 albums gives that string plus (12), with no space between.
                    TextView textView = (TextView) albumListFragment.getBinding().albumsTitle;
                    StringBuilder builder = new StringBuilder();
                    builder.append(albumListFragment.getString(R.string.albums));
                    builder.append("(");
                    List list3 = albumListFragment.songList;
                    builder.append(list3 != null ? Integer.valueOf(list3.size()) : null);
                    builder.append(")");
                    textView.setText(builder.toString());
                } else {
                    ((LinearLayout) albumListFragment.getBinding().emptyView).setVisibility(0);
                }
                return unit;
            }

            case 3: {
                String art = (String) obj;
                int selectedIndexDefault = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                dg1.q(art, "art");
                android.net.Uri parse = Uri.parse(art);
                // The art string is parsed as a Uri and passed with MenuActionFunction(9) through
                // UriUtils.resolve; whatever that returns is the input handed to playerLauncher.
                albumListFragment.playerLauncher.launch(UriUtils.resolve(parse, new MenuActionFunction(9)));
                return unit;
            }

            case 4: {
                String croppedImageUri = (String) obj;
                int selectedIndexDefault = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                dg1.q(croppedImageUri, "croppedImageUri");
                AlbumItem albumItem = albumListFragment.selectedAlbum;
                // With no album selected, the cropped image URI is dropped and nothing else is
                // stored or shown.
                if (albumItem != null) {
                    albumItem.setAlbumArtUri(croppedImageUri);
                }
                return unit;
            }

            default: {
                List musicList = (List) obj;
                int selectedIndexDefault = AlbumListFragment.SELECTED_INDEX_DEFAULT;
                dg1.q(musicList, "musicList");
                // An empty list does nothing. Otherwise the first song is the one started; the
                // whole list becomes the playlist before playSong runs, and the player's state is
                // set to RESUMED in between when a player exists.
                if (!musicList.isEmpty()) {
                    MusicItem musicItem = (MusicItem) musicList.get(0);
                    StringBuilder builder = new StringBuilder();
                    builder.append("onViewCreated: ");
                    builder.append(musicItem);
                    Log.e("playBtn", builder.toString());
                    albumListFragment.getViewModel().setPlaylist(musicList);
                    MusicPlayer musicPlayer = albumListFragment.getViewModel().musicPlayer;
                    if (musicPlayer != null) {
                        musicPlayer.setPlayBackState(PlaybackState.RESUMED);
                    }
                    albumListFragment.getViewModel().playSong(musicItem, musicList);
                }
                return unit;
            }
        }
    }
}
