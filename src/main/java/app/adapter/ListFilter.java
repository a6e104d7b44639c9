/*
 * Runs text searches for six lists with one Filter type, where id picks the owner: 0 AlbumAdapter,
 * 1 SongAdapter, 2 PlaylistAdapter, 3 SongsSelectionAdapter, 4 VideosFolderFragment, and any other
 * value VideosListFragment. After filter(query), Android calls performFiltering on a worker thread
 * to build the matches from the owner's full list. It then calls publishResults on the UI thread,
 * which hands the matches to the owner's adapter. For the two fragments, publishResults also
 * updates the count title, the scroll position and the empty view.
 */
package app.adapter;

import android.util.Log;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.dg1;
import com.google.android.gms.internal.ads.ff1;


import app.logging.LogHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.AlbumItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;

import app.ui.callbacks.VideosFolderFragment;

public final class ListFilter extends Filter {

    /**
     * Cast to the type that id names in both methods, so an owner of any other type fails with
     * ClassCastException on first use.
     */
    public final Object owner;
    /**
     * Branch selector, fixed for the filter's lifetime. Any id other than 0 to 4 takes the
     * VideosListFragment branch.
     */
    public final int id;

    public ListFilter(int id, Object owner) {

        this.id = id;
        this.owner = owner;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSequence) {
        // Result list for cases 0 to 3. Case 4 and the default build their results in a list
        // stored on the owner instead.
        List filterList = new ArrayList<>();

        switch (id) {
            case 0: {
                AlbumAdapter self = (AlbumAdapter) owner;
                // A null or empty query returns every album in a new list, so changes made to
                // albums afterwards don't alter a result already built.
                if (charSequence == null || charSequence.length() == 0) {
                    LogHelper.logSize("performFiltering size: ", self.albums.size(), "performFiltering");
                    filterList.addAll(self.albums);
                } else {
                    for (AlbumItem albumItem : (List<AlbumItem>) self.albums) {
                        String str = albumItem.getAlbumName();
                        // Albums with a null name never match a non-empty query.
                        if (str != null) {
                            String lowerCase = str.toLowerCase(Locale.getDefault());
                            dg1.p(lowerCase, "toLowerCase(...)");
                            String charSequence2 = charSequence.toString();
                            Locale locale = Locale.getDefault();
                            dg1.p(locale, "getDefault(...)");
                            String lowerCase2 = charSequence2.toLowerCase(locale);
                            dg1.p(lowerCase2, "toLowerCase(...)");
                            // Case-insensitive substring match done by lowercasing both sides with
                            // the default locale. The query "Rock" becomes "rock", so an album
                            // named "Classic ROCK Hits" (lowercased "classic rock hits") is kept.
                            // Matches keep their source order.
                            if (kotlin.text.StringsKt.contains(lowerCase, lowerCase2, false)) {
                                filterList.add(albumItem);
                            }
                        }
                    }
                }
                FilterResults filteredResultList = new FilterResults();
                filteredResultList.values = filterList;
                return filteredResultList;
            }

            case 1: {
                Log.d("performFiltering", "performFiltering: " + charSequence);
                SongAdapter self = (SongAdapter) owner;
                if (charSequence == null || charSequence.length() == 0) {
                    Log.d("performFiltering", "performFiltering: isNullOrEmpty");
                    // Song search works the same way on allItems, matching on getTitle.
                    filterList.addAll(self.allItems);
                } else {
                    for (MusicItem musicItem : (List<MusicItem>) self.allItems) {
                        String str = musicItem.getTitle();
                        String lowerCase = str.toLowerCase(Locale.getDefault());
                        dg1.p(lowerCase, "toLowerCase(...)");
                        String charSequence3 = charSequence.toString();
                        Locale locale = Locale.getDefault();
                        dg1.p(locale, "getDefault(...)");
                        String lowerCase2 = charSequence3.toLowerCase(locale);
                        dg1.p(lowerCase2, "toLowerCase(...)");
                        if (kotlin.text.StringsKt.contains(lowerCase, lowerCase2, false)) {
                            filterList.add(musicItem);
                        }
                    }
                }
                FilterResults filteredResultList = new FilterResults();
                filteredResultList.values = filterList;
                return filteredResultList;
            }

            case 2: {
                PlaylistAdapter self = (PlaylistAdapter) owner;
                if (charSequence == null || charSequence.length() == 0) {
                    // Playlists are matched on getName, reading items as the full source.
                    filterList.addAll(self.items);
                } else {
                    for (PlayListItem playListItem : (List<PlayListItem>) self.items) {
                        String str = playListItem.getName();
                        String lowerCase = str.toLowerCase(Locale.getDefault());
                        dg1.p(lowerCase, "toLowerCase(...)");
                        String charSequence4 = charSequence.toString();
                        Locale locale = Locale.getDefault();
                        dg1.p(locale, "getDefault(...)");
                        String lowerCase2 = charSequence4.toLowerCase(locale);
                        dg1.p(lowerCase2, "toLowerCase(...)");
                        if (kotlin.text.StringsKt.contains(lowerCase, lowerCase2, false)) {
                            filterList.add(playListItem);
                        }
                    }
                }
                FilterResults filteredResultList = new FilterResults();
                filteredResultList.values = filterList;
                return filteredResultList;
            }

            case 3: {
                Log.d("performFiltering", "performFiltering: " + charSequence);
                SongsSelectionAdapter self = (SongsSelectionAdapter) owner;
                if (charSequence == null || charSequence.length() == 0) {
                    Log.d("performFiltering", "performFiltering: isNullOrEmpty");
                    // Selection search reads originalItems as its full source and matches on
                    // titles.
                    filterList.addAll(self.originalItems);
                } else {
                    for (MusicItem musicItem : (List<MusicItem>) self.originalItems) {
                        String str = musicItem.getTitle();
                        String lowerCase = str.toLowerCase(Locale.getDefault());
                        dg1.p(lowerCase, "toLowerCase(...)");
                        String charSequence5 = charSequence.toString();
                        Locale locale = Locale.getDefault();
                        dg1.p(locale, "getDefault(...)");
                        String lowerCase2 = charSequence5.toLowerCase(locale);
                        dg1.p(lowerCase2, "toLowerCase(...)");
                        if (kotlin.text.StringsKt.contains(lowerCase, lowerCase2, false)) {
                            filterList.add(musicItem);
                        }
                    }
                }
                FilterResults filteredResultList = new FilterResults();
                filteredResultList.values = filterList;
                return filteredResultList;
            }

            case 4: {
                VideosFolderFragment self = (VideosFolderFragment) owner;
                // A new list is stored on the fragment before it is filled, so filteredSongs is
                // replaced on every run and is the very object returned in the results.
                self.filteredSongs = new ArrayList();
                if (charSequence == null || charSequence.length() == 0) {
                    // With a null songs list the result stays empty for any query.
                    List list = self.songs;
                    if (list != null) {
                        List list2 = self.filteredSongs;
                        if (list2 != null) {
                            list2.addAll(list);
                        }
                    }
                } else {
                    List<FolderItem> list3 = (List) self.songs;
                    if (list3 != null) {
                        // Folders match on getFolderName.
                        for (FolderItem folderItem : list3) {
                            String str = folderItem.getFolderName();
                            String lowerCase = str.toLowerCase(Locale.getDefault());
                            dg1.p(lowerCase, "toLowerCase(...)");
                            String charSequence6 = charSequence.toString();
                            Locale locale = Locale.getDefault();
                            dg1.p(locale, "getDefault(...)");
                            String lowerCase2 = charSequence6.toLowerCase(locale);
                            dg1.p(lowerCase2, "toLowerCase(...)");
                            if (kotlin.text.StringsKt.contains(lowerCase, lowerCase2, false)) {
                                List list4 = self.filteredSongs;
                                if (list4 != null) {
                                    list4.add(folderItem);
                                }
                            }
                        }
                    }
                }
                FilterResults filteredResultList = new FilterResults();
                filteredResultList.values = self.filteredSongs;
                return filteredResultList;
            }

            default: {
                VideosListFragment self = (VideosListFragment) owner;
                // Same pattern as case 4: selectedVideos is replaced with a new list, filled from
                // videoList by display name, and returned as the result.
                self.selectedVideos = new ArrayList();

                if (charSequence == null || charSequence.length() == 0) {
                    List list = self.videoList;
                    if (list != null) {
                        List list2 = self.selectedVideos;
                        if (list2 != null) {
                            list2.addAll(list);
                        }
                    }
                } else {
                    List<VideoItem> list3 = self.videoList;
                    if (list3 != null) {
                        for (VideoItem videoItem : list3) {
                            String str = videoItem.getDisplayName();
                            String lowerCase = str.toLowerCase(Locale.getDefault());
                            dg1.p(lowerCase, "toLowerCase(...)");

                            String charSequence6 = charSequence.toString();
                            Locale locale = Locale.getDefault();
                            dg1.p(locale, "getDefault(...)");

                            String lowerCase2 = charSequence6.toLowerCase(locale);
                            dg1.p(lowerCase2, "toLowerCase(...)");

                            if (kotlin.text.StringsKt.contains(lowerCase, lowerCase2, false)) {
                                List list4 = self.selectedVideos;
                                if (list4 != null) {
                                    list4.add(videoItem);
                                }
                            }
                        }
                    }
                }
                FilterResults filteredResultList = new FilterResults();
                filteredResultList.values = self.selectedVideos;
                return filteredResultList;
            }

        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, FilterResults filterResults) {
        // A missing result or null values leaves the current list and all views unchanged.
        if (filterResults == null) {
            return;
        }
        Object values = filterResults.values;
        if (values == null) {
            return;
        }

        switch (id) {
            case 0: {
                AlbumAdapter self = (AlbumAdapter) owner;
                // AlbumAdapter.submitList copies the list before submitting it.
                self.submitList(ff1.c(values));
                return;
            }

            case 1: {
                // Song results replace items directly, and notifyDataSetChanged rebinds every row,
                // so no diffing or item animation happens here.
                SongAdapter self = (SongAdapter) owner;
                List items = ff1.c(values);
                self.getClass();
                dg1.q(items, "<set-?>");
                self.items = items;
                self.notifyDataSetChanged();
                return;
            }

            case 2: {
                PlaylistAdapter self = (PlaylistAdapter) owner;
                // Playlist results go through ListAdapter.submitList, which diffs them against the
                // current list.
                self.submitList(ff1.c(values));
                return;
            }

            case 3: {
                SongsSelectionAdapter self = (SongsSelectionAdapter) owner;
                List items = ff1.c(values);
                self.getClass();
                dg1.q(items, "<set-?>");
                self.items = items;
                // The selection list refreshes the same way as songs: items are replaced and every
                // row is rebound.
                self.notifyDataSetChanged();
                return;
            }

            case 4: {
                VideosFolderFragment self = (VideosFolderFragment) owner;
                List list = ff1.c(values);
                // Folder results go to the fragment's adapter, then the title shows the count;
                // with 3 matches it reads the folders string followed by " (3)".
                self.getAdapter().submitList(list);

                TextView textView = (TextView) self.getBinding().titleView;
                String str = self.getString(R.string.folders);
                StringBuilder sb = new StringBuilder(" (");

                Collection collection = (Collection) values;
                sb.append(collection.size());

                sb.append(")");
                textView.setText(str + sb.toString());

                List list2 = self.songs;
                // When the result is as long as the full songs list, as after clearing the query,
                // the list scrolls back to the top.
                if (list2 != null && list.size() == list2.size()) {
                    ((RecyclerView) self.getBinding().recyclerView).scrollToPosition(0);
                }

                // 8 is View.GONE and 0 is View.VISIBLE. The empty view hides when anything matched
                // and otherwise shows the no-results text.
                if (!collection.isEmpty()) {
                    ((LinearLayout) self.getBinding().emptyView).setVisibility(8);
                    return;
                }

                ((LinearLayout) self.getBinding().emptyView).setVisibility(0);
                // The message is the no_results_found_for string, then the query as typed, then a
                // closing double quote.
                TextView textView3 = (TextView) self.getBinding().emptyTextView;
                StringBuilder sb2 = new StringBuilder();

                sb2.append(self.getString(R.string.no_results_found_for));
                sb2.append(charSequence);
                sb2.append("\"");

                textView3.setText(sb2.toString());
                return;
            }

            default: {
                VideosListFragment self = (VideosListFragment) owner;
                List list = ff1.c(values);
                ListAdapter videosListAdapter = self.adapter;
                // The video adapter may be null; the title, scroll and empty-view updates run
                // regardless.
                if (videosListAdapter != null) {
                    videosListAdapter.submitList(list);
                }

                // The title reads the videos string plus the match count in parentheses.
                TextView textView = (TextView) self.getBinding().titleText;
                String str = self.getString(R.string.videos);
                StringBuilder sb = new StringBuilder(" (");

                Collection collection = (Collection) values;
                sb.append(collection.size());
                sb.append(")");

                textView.setText(str + sb.toString());

                List list2 = self.videoList;
                // A result as long as the full video list scrolls back to the top, as in case 4.
                if (list2 != null && list.size() == list2.size()) {
                    self.getBinding().recyclerView.scrollToPosition(0);
                }

                if (!collection.isEmpty()) {
                    self.getBinding().emptyLayout.setVisibility(8);
                    return;
                }

                // No match: the empty layout is shown with the same no-results message built from
                // the query.
                self.getBinding().emptyLayout.setVisibility(0);
                TextView textView3 = (TextView) self.getBinding().emptyTextView;
                StringBuilder sb2 = new StringBuilder();


                sb2.append(self.getString(R.string.no_results_found_for));
                sb2.append(charSequence);
                sb2.append("\"");

                textView3.setText(sb2.toString());
            }
        }
    }
}
