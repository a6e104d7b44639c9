/*
 * One Function1 serves several AlbumFragment observers, and kind picks the branch. A theme change
 * reapplies the view type and color and redraws the list. A query string goes to the adapter's
 * filter. A new album list is cut down to visible albums and shown with a count and an empty
 * state. Any other kind takes a song list and starts playback from its first song. Every branch
 * returns Unit and reaches the fragment only through owner.
 */
package app.ui.callbacks;

import android.util.Log;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.adapter.AlbumAdapter;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.PlaybackState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FragmentUiCallback implements Function1 {
    /**
     * Selects the branch in invoke. Values 1, 2 and 3 are named cases, and every other value, 0
     * included, falls to the playback branch.
     */
    public final int kind;
    public final AlbumFragment owner;

    public FragmentUiCallback(AlbumFragment albumFragment, int i) {
        this.kind = i;
        this.owner = albumFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AlbumFragment albumFragment = this.owner;
        switch (i) {
            case 1:
                ThemeItem themeItem = (ThemeItem) obj;
                int i2 = AlbumFragment.INITIAL_STATE;
                albumFragment.applyViewTypeAndColor();
                RecyclerView.Adapter listAdapter = albumFragment.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return unit;
            case 2:
                CharSequence charSequence = (CharSequence) obj;
                // If the adapter or its filter does not exist yet, the query is simply dropped.
                AlbumAdapter albumAdapter = albumFragment.adapter;
                if (albumAdapter != null) {
                    Filter filter = albumAdapter.filter;
                    if (filter != null) {
                        filter.filter(charSequence);
                    }
                }
                return unit;
            case 3:
                List list = (List) obj;
                int i3 = AlbumFragment.INITIAL_STATE;
                // Builds a new list holding only the albums whose isVisible is true, in their
                // original order; for example, three albums with one hidden give two rows.
                ArrayList arrayList = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    AlbumItem albumItem = (AlbumItem) it.next();
                    if (albumItem.isVisible()) {
                        arrayList.add(albumItem);
                    }
                }
                AlbumAdapter albumAdapter2 = albumFragment.adapter;
                if (albumAdapter2 != null) {
                    // albums is set to the same filtered list that submitList receives, so the
                    // adapter's field and its displayed list agree.
                    albumAdapter2.albums = arrayList;
                    albumAdapter2.submitList(arrayList);
                }
                ((TextView) albumFragment.getBinding().folderCount).setText(albumFragment.getString(R.string.folders) + " (" + arrayList.size() + ")");
                // The count label uses the filtered size. The no-item view is made visible (0)
                // only when that list is empty and hidden (8) otherwise.
                if (!arrayList.isEmpty()) {
                    ((LinearLayout) albumFragment.getBinding().tvNoItemFound).setVisibility(8);
                } else {
                    ((LinearLayout) albumFragment.getBinding().tvNoItemFound).setVisibility(0);
                }
                return unit;
            default:
                List list2 = (List) obj;
                int i4 = AlbumFragment.INITIAL_STATE;
                dg1.q(list2, "musicList");
                // An empty song list does nothing. Otherwise the first song is logged, the whole
                // list becomes the view model's playlist, and the player, when present, is set to
                // RESUMED. playSong then receives that first song together with the full list.
                if (!list2.isEmpty()) {
                    MusicItem musicItem = (MusicItem) list2.get(0);
                    Log.e("playBtn", "onViewCreated: " + musicItem);
                    albumFragment.getViewModel().setPlaylist(list2);
                    MusicPlayer musicPlayer = albumFragment.getViewModel().musicPlayer;
                    if (musicPlayer != null) {
                        musicPlayer.setPlayBackState(PlaybackState.RESUMED);
                    }
                    albumFragment.getViewModel().playSong(musicItem, list2);
                }
                return unit;
        }
    }
}
