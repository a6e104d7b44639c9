/*
 * Dispatches playlist-screen events to PlayListDisplayFragment through one of twelve branches, the
 * branch being fixed by caseIndex when the callback is built. invoke casts its argument to what
 * that branch expects (a URI string, a song list, a playlist item, a flag, a song or a menu action
 * name) and returns Unit on every path. The branches read and change state held on the fragment
 * (songs, songAdapter, selectedSong, pendingSong, playlistItem, selectedPosition) and notify the
 * adapter after changing the list it shows. Longer work is passed as lambdas to coroutine helpers
 * or to the view model rather than done inline.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.adapter.SongAdapter;
import app.databinding.PlayerLayoutBinding;
import app.startup.SwitchInvoker;
import app.ui.ActionLambda;
import app.logging.LogHelper;
import app.util.AppUtilsKt;
import app.util.sequence.MenuActionFunction;
import app.util.MediaLoader;
import app.viewmodel.MusicViewModel;
import app.viewmodel.PlayListItemInsertAndNotifyKt;
import app.viewmodel.PlayListItemReordererKt;

import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.EditTagsItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * Each instance is bound to one fragment and one branch, so this one class backs several separate
 * observers and listeners of the same screen.
 */
public final class PlayListDisplayCallback implements Function1 {
    /**
     * Selects the branch in invoke: values 0 to 10 have their own case, and any other value runs
     * the menu action-name handler in the default branch.
     */
    public final int caseIndex;
    /**
     * The fragment whose fields and views every branch reads and changes; it is the only state
     * this callback holds besides caseIndex.
     */
    public final PlayListDisplayFragment fragment;

    public PlayListDisplayCallback(PlayListDisplayFragment playListDisplayFragment, int i10) {
        this.caseIndex = i10;
        this.fragment = playListDisplayFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                // The argument must be a non-null String. It is parsed as a Uri before being
                // handed to secondObserverHolder with a new MenuActionFunction(13).
                String renamedFile = (String) obj;
                int i10 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(renamedFile, "art");
                PlayListDisplayFragment playListDisplayFragment = this.fragment;
                playListDisplayFragment.secondObserverHolder.launch(rd.y_2.s(Uri.parse(renamedFile), new MenuActionFunction(13)));
                return unitValue;
            case 1:
                // Case 1 takes the URI of a cropped image, applies it as the selected song's album
                // art, then spreads the song's tags to matching entries of the playlist.
                String croppedImageUri = (String) obj;
                int i11 = PlayListDisplayFragment.INITIAL_POSITION;
                dg1.q(croppedImageUri, "croppedImageUri");
                PlayListDisplayFragment playListDisplayFragment2 = this.fragment;
                // The art is set here first, and the same URI goes through EditTagsItem again
                // below, so the song ends with croppedImageUri as its art either way.
                MusicItem musicItem = playListDisplayFragment2.selectedSong;
                if (musicItem != null) {
                    musicItem.setAlbumArtUri(croppedImageUri);
                }
                MusicItem musicItem2 = playListDisplayFragment2.selectedSong;
                if (musicItem2 != null) {
                    String title = musicItem2.getTitle();
                    MusicItem musicItem3 = playListDisplayFragment2.selectedSong;
                    String albumName = musicItem3 != null ? musicItem3.getAlbumName() : null;
                    MusicItem musicItem4 = playListDisplayFragment2.selectedSong;
                    String artistName = musicItem4 != null ? musicItem4.getArtistName() : null;
                    MusicItem musicItem5 = playListDisplayFragment2.selectedSong;
                    // Title, album, artist and genre each pass through LogHelper.orEmpty and are
                    // packed with the new art URI into one EditTagsItem.
                    EditTagsItem editTagsItem2 = new EditTagsItem(LogHelper.orEmpty(title), LogHelper.orEmpty(albumName), LogHelper.orEmpty(artistName), LogHelper.orEmpty(musicItem5 != null ? musicItem5.getGenreName() : null), croppedImageUri);
                    MusicItem musicItem6 = playListDisplayFragment2.selectedSong;
                    if (musicItem6 != null) {
                        // The EditTagsItem values are written back onto selectedSong field by
                        // field, each through String.valueOf, so the song's fields become Strings
                        // even where a getter returned something else.
                        musicItem6.setTitle(String.valueOf(editTagsItem2.getTitle()));
                    }
                    MusicItem musicItem7 = playListDisplayFragment2.selectedSong;
                    if (musicItem7 != null) {
                        musicItem7.setAlbumName(String.valueOf(editTagsItem2.getAlbumName()));
                    }
                    MusicItem musicItem8 = playListDisplayFragment2.selectedSong;
                    if (musicItem8 != null) {
                        musicItem8.setArtistName(String.valueOf(editTagsItem2.getArtistName()));
                    }
                    MusicItem musicItem9 = playListDisplayFragment2.selectedSong;
                    if (musicItem9 != null) {
                        musicItem9.setGenreName(String.valueOf(editTagsItem2.getGenreName()));
                    }
                    MusicItem musicItem10 = playListDisplayFragment2.selectedSong;
                    if (musicItem10 != null) {
                        musicItem10.setAlbumArtUri(String.valueOf(editTagsItem2.getAlbumArtUri()));
                    }
                    MusicItem musicItem11 = playListDisplayFragment2.selectedSong;
                    if (musicItem11 != null) {
                        Log.d("updatePlaylistEditTags", "updateEditTags: " + musicItem11);
                        PlayListItem playListItem = playListDisplayFragment2.playlistItem;
                        if (playListItem != null) {
                            // Reached only when playlistItem is non-null. The stored song list is
                            // patched only when both dg1.c checks, against "Most Played" and
                            // against "Recently Added", return false; otherwise control falls
                            // through to playSingle.
                            if (!dg1.c(playListItem.getName(), "Most Played")) {
                                PlayListItem playListItem2 = playListDisplayFragment2.playlistItem;
                                if (!dg1.c(playListItem2 != null ? playListItem2.getName() : null, "Recently Added")) {
                                    PlayListItem playListItem3 = playListDisplayFragment2.playlistItem;
                                    List<MusicItem> allSongs = playListItem3 != null ? playListItem3.getAllSongs() : null;
                                    if (allSongs != null) {
                                        // Every song in the playlist whose path matches the
                                        // selected song's path receives its title, album, artist,
                                        // genre and art, so several entries for one file all stay
                                        // in step.
                                        for (MusicItem musicItem12 : allSongs) {
                                            String path = musicItem12.getPath();
                                            MusicItem musicItem13 = playListDisplayFragment2.selectedSong;
                                            if (dg1.c(path, musicItem13 != null ? musicItem13.getPath() : null)) {
                                                musicItem12.setTitle(musicItem11.getTitle());
                                                musicItem12.setAlbumName(musicItem11.getAlbumName());
                                                musicItem12.setArtistName(musicItem11.getArtistName());
                                                musicItem12.setGenreName(musicItem11.getGenreName());
                                                musicItem12.setAlbumArtUri(musicItem11.getAlbumArtUri());
                                            }
                                        }
                                        PlayListItem playListItem4 = playListDisplayFragment2.playlistItem;
                                        if (playListItem4 != null) {
                                            // The patched list is stored back on the playlist item
                                            // before the background work below is started.
                                            playListItem4.setAllSongs(allSongs);
                                        }
                                        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playListDisplayFragment2.getViewLifecycleOwner());
                                        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
                                        // The lambda given to dg1.N, along with the view's
                                        // lifecycle scope and Dispatchers.IO, calls
                                        // playListCountCoroutine for this fragment.
                                        dg1.N(lifecycleScope, Dispatchers.getIO(), null, (blockScope, blockContinuation) -> PlayListCountCoroutineKt.playListCountCoroutine(playListDisplayFragment2, blockContinuation), 2);
                                    }
                                    // Returning here means playSingle runs only on the path where
                                    // one of the two name checks returned true.
                                    return unitValue;
                                }
                            }
                            // When either name check returned true, the selected song is handed to
                            // the view model's playSingle instead of being patched into a stored
                            // list.
                            playListDisplayFragment2.getViewModel().playSingle(playListDisplayFragment2.selectedSong);
                        }
                    }
                }
                return unitValue;
            case 2:
                // Case 2 receives a song list, which is captured by the lambda below as it
                // arrived, with no null check here.
                List songs = (List) obj;
                int i12 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment3 = this.fragment;
                androidx.lifecycle.LifecycleCoroutineScope lifecycleScope2 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playListDisplayFragment3.getViewLifecycleOwner());
                CoroutineDispatcher dispatchers2 = Dispatchers.getDefault();
                // As in case 1, a lambda goes to dg1.N with the view's lifecycle scope and
                // Dispatchers.IO; here it calls loadPlayListCoroutine with the fragment and the
                // received list.
                dg1.N(lifecycleScope2, Dispatchers.getIO(), null, (blockScope, blockContinuation) -> LoadPlayListCoroutineKt.loadPlayListCoroutine(playListDisplayFragment3, songs, blockContinuation), 2);
                return unitValue;
            case 3:
                PlayListItem playListItem6 = (PlayListItem) obj;
                int i13 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment4 = this.fragment;
                // A null playlist item is ignored; only a non-null one reaches
                // playListItemCoroutine through the lambda.
                if (playListItem6 != null) {
                    androidx.lifecycle.LifecycleCoroutineScope lifecycleScope3 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playListDisplayFragment4.getViewLifecycleOwner());
                    CoroutineDispatcher dispatchers3 = Dispatchers.getDefault();
                    dg1.N(lifecycleScope3, Dispatchers.getIO(), null, (blockScope, blockContinuation) -> PlayListItemCoroutineKt.playListItemCoroutine(playListDisplayFragment4, playListItem6, blockContinuation), 2);
                }
                return unitValue;
            case 4:
                // Case 4 toggles the top container: true sets View.VISIBLE (0), false sets
                // View.GONE (8). A null Boolean throws NullPointerException when unboxed.
                Boolean boolCheckNotNull2 = (Boolean) obj;
                int i14 = PlayListDisplayFragment.INITIAL_POSITION;
                if (boolCheckNotNull2.booleanValue()) {
                    PlayListDisplayFragment playListDisplayFragment5 = this.fragment;
                    ((ConstraintLayout) playListDisplayFragment5.getBinding().topContainer).setVisibility(0);
                } else {
                    PlayListDisplayFragment playListDisplayFragment6 = this.fragment;
                    ((ConstraintLayout) playListDisplayFragment6.getBinding().topContainer).setVisibility(8);
                    // Hiding the bar also clears the adapter's selection, so rows are not left
                    // marked once the selection controls are gone.
                    SongAdapter songAdapter2 = playListDisplayFragment6.songAdapter;
                    if (songAdapter2 != null) {
                        songAdapter2.clearSelection();
                    }
                }
                return unitValue;
            case 5:
                // Case 5 handles a deleted song: every entry in songs with the same path is
                // removed through the iterator, which avoids the ConcurrentModificationException
                // that removing inside a for-each loop would raise.
                MusicItem musicItem14 = (MusicItem) obj;
                int i15 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment7 = this.fragment;
                Log.d("playlistDisplayFragment", "setObservers: onDeletedItem");
                List list2 = playListDisplayFragment7.songs;
                if (list2 != null) {
                    Iterator it = list2.iterator();
                    while (it.hasNext()) {
                        if (dg1.c(((MusicItem) it.next()).getPath(), musicItem14.getPath())) {
                            it.remove();
                        }
                    }
                }
                RecyclerView.Adapter listAdapter = playListDisplayFragment7.songAdapter;
                if (listAdapter != null) {
                    // A full refresh is used because several rows may have gone, at positions that
                    // are not tracked here.
                    listAdapter.notifyDataSetChanged();
                }
                return unitValue;
            case 6:
                // Case 6 reloads the most-played list from MediaLoader, posts it to the view
                // model's mostPlayedSongs, then rebinds every row of the adapter.
                MusicItem musicItem15 = (MusicItem) obj;
                int i16 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment8 = this.fragment;
                Log.d("playlistDisplayFragment", "setObservers: musicItemUpdated");
                MusicViewModel viewModel = playListDisplayFragment8.getViewModel();
                ArrayList mostPlayedSongsLimited = MediaLoader.getMostPlayed();
                viewModel.mostPlayedSongs.postValue(mostPlayedSongsLimited);
                RecyclerView.Adapter listAdapter2 = playListDisplayFragment8.songAdapter;
                if (listAdapter2 != null) {
                    listAdapter2.notifyDataSetChanged();
                }
                return unitValue;
            case 7:
                // Case 7 receives the playlist's new song list; a null list leaves songs, the
                // adapter and the views as they were.
                List list3 = (List) obj;
                int i17 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment9 = this.fragment;
                Log.d("onSongAdded", "setObservers: " + list3);
                if (list3 != null) {
                    // The received list is assigned to songs as is, and the same reference is what
                    // setItems receives below.
                    playListDisplayFragment9.songs = list3;
                    SongAdapter songAdapter3 = playListDisplayFragment9.songAdapter;
                    Collection collection = (Collection) (songAdapter3 != null ? songAdapter3.items : null);
                    // If the adapter already held rows, setItems is followed by
                    // notifyDataSetChanged; on a first fill, with null or empty items, only
                    // setItems is called.
                    if (collection != null && !collection.isEmpty()) {
                        SongAdapter songAdapter6 = playListDisplayFragment9.songAdapter;
                        if (songAdapter6 != null) {
                            songAdapter6.setItems(playListDisplayFragment9.songs);
                        }
                        RecyclerView.Adapter listAdapter3 = playListDisplayFragment9.songAdapter;
                        if (listAdapter3 != null) {
                            listAdapter3.notifyDataSetChanged();
                        }
                    } else {
                        SongAdapter songAdapter5 = playListDisplayFragment9.songAdapter;
                        if (songAdapter5 != null) {
                            songAdapter5.setItems(playListDisplayFragment9.songs);
                        }
                    }
                    Collection collection2 = (Collection) playListDisplayFragment9.songs;
                    // A null or empty list shows the empty-state panels (rightPanel and leftPanel)
                    // and hides miniPlayerLayout; a non-empty one does the reverse and writes the
                    // count label.
                    if (collection2 == null || collection2.isEmpty()) {
                        playListDisplayFragment9.getBinding().miniPlayerLayout.setVisibility(8);
                        ((LinearLayout) playListDisplayFragment9.getBinding().rightPanel).setVisibility(0);
                        ((AppCompatButton) playListDisplayFragment9.getBinding().leftPanel).setVisibility(0);
                    } else {
                        PlayerLayoutBinding binding = playListDisplayFragment9.getBinding();
                        List trackList = playListDisplayFragment9.songs;
                        // The label is the tracks string, a space and the size in parentheses; for
                        // 12 songs it reads the tracks text followed by " (12)".
                        String string = playListDisplayFragment9.getString(R.string.tracks) + " (" + (trackList != null ? Integer.valueOf(trackList.size()) : null) + ")";
                        binding.progressLabel.setText(string);
                        ((LinearLayout) playListDisplayFragment9.getBinding().rightPanel).setVisibility(8);
                        ((AppCompatButton) playListDisplayFragment9.getBinding().leftPanel).setVisibility(8);
                        playListDisplayFragment9.getBinding().miniPlayerLayout.setVisibility(0);
                    }
                    MusicPlayer musicPlayer = playListDisplayFragment9.getViewModel().musicPlayer;
                    // When the player reports a current song, the rows are rebound once more after
                    // the list change above.
                    if ((musicPlayer != null ? musicPlayer.getCurrentSong() : null) != null) {
                        RecyclerView.Adapter listAdapter4 = playListDisplayFragment9.songAdapter;
                        if (listAdapter4 != null) {
                            listAdapter4.notifyDataSetChanged();
                        }
                    }
                }
                return unitValue;
            case 8:
                // Case 8 carries a song with a fresh play count: the count is copied onto
                // pendingSong when that is set, and all rows are rebound. A null item only logs.
                MusicItem musicItem16 = (MusicItem) obj;
                int i18 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment10 = this.fragment;
                Log.d("playlistDisplayFragment", "setObservers: " + (musicItem16 != null ? Integer.valueOf(musicItem16.getPlayCount()) : null));
                if (musicItem16 != null) {
                    MusicItem musicItem17 = playListDisplayFragment10.pendingSong;
                    if (musicItem17 != null) {
                        musicItem17.setPlayCount(musicItem16.getPlayCount());
                    }
                    RecyclerView.Adapter listAdapter5 = playListDisplayFragment10.songAdapter;
                    if (listAdapter5 != null) {
                        listAdapter5.notifyDataSetChanged();
                    }
                }
                return unitValue;
            case 9:
                // Case 9 removes a song from this view. Unlike case 5, only the first entry whose
                // path matches is removed, and the adapter receives targeted notifications instead
                // of a full refresh.
                MusicItem musicItem18 = (MusicItem) obj;
                int i19 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment11 = this.fragment;
                Log.d("playlistDisplayFragment", "setObservers: onRemoveFromFavourite");
                List list4 = playListDisplayFragment11.songs;
                // Position of the first song with the same path, -1 when there is none
                int iIntValue = -1;
                if (list4 != null) {
                    int position = 0;
                    for (Object next : list4) {
                        MusicItem musicItem19 = (MusicItem) next;
                        // A null incoming item contributes null as its side of each path
                        // comparison.
                        if (dg1.c(musicItem18 != null ? musicItem18.getPath() : null, musicItem19.getPath())) {
                            iIntValue = position;
                            break;
                        }
                        position++;
                    }
                }
                // No match leaves the list, the adapter and the label untouched.
                if (iIntValue < 0) {
                    return unitValue;
                }
                List list5 = playListDisplayFragment11.songs;
                if (list5 != null) {
                    MusicItem musicItem21 = (MusicItem) list5.remove(iIntValue);
                }
                RecyclerView.Adapter listAdapter6 = playListDisplayFragment11.songAdapter;
                if (listAdapter6 != null) {
                    // One row left at the found index; for example, with 5 songs and index 2 the
                    // list shrinks to 4 and row 2 is reported removed.
                    listAdapter6.notifyItemRangeRemoved(iIntValue, 1);
                }
                List list6 = playListDisplayFragment11.songs;
                if (list6 != null) {
                    RecyclerView.Adapter listAdapter7 = playListDisplayFragment11.songAdapter;
                    if (listAdapter7 != null) {
                        // Rows from the removed index onward are rebound; in the example above the
                        // changed range starts at 2 with a count of 4, the new list size.
                        listAdapter7.notifyItemRangeChanged(iIntValue, list6.size(), null);
                    }
                }
                PlayerLayoutBinding binding2 = playListDisplayFragment11.getBinding();
                List remainingSongs = playListDisplayFragment11.songs;
                // The count label is rebuilt from the shortened list in the same form as in case
                // 7.
                String string2 = playListDisplayFragment11.getString(R.string.tracks) + " (" + (remainingSongs != null ? Integer.valueOf(remainingSongs.size()) : null) + ")";
                binding2.progressLabel.setText(string2);
                Collection collection3 = (Collection) playListDisplayFragment11.songs;
                // When the last song goes, rightPanel is shown and miniPlayerLayout hidden;
                // leftPanel is left as it was, unlike in case 7.
                if (collection3 == null || collection3.isEmpty()) {
                    ((LinearLayout) playListDisplayFragment11.getBinding().rightPanel).setVisibility(0);
                    playListDisplayFragment11.getBinding().miniPlayerLayout.setVisibility(8);
                }
                return unitValue;
            case 10:
                // Case 10 syncs the equalizer animation: true calls resumeEqualizer, false pauses
                // the adapter's equalizerView when one exists. A null Boolean throws on unboxing.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                int i20 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment12 = this.fragment;
                Log.d("onAnimationStart", "setObserver: ");
                if (zBooleanValue) {
                    SongAdapter songAdapter7 = playListDisplayFragment12.songAdapter;
                    if (songAdapter7 != null) {
                        songAdapter7.resumeEqualizer();
                    }
                } else {
                    SongAdapter songAdapter8 = playListDisplayFragment12.songAdapter;
                    if (songAdapter8 != null) {
                        LottieAnimationView lottieAnimationView = songAdapter8.equalizerView;
                        if (lottieAnimationView != null) {
                            lottieAnimationView.pauseAnimation();
                        }
                    }
                }
                return unitValue;
            default:
                // Any caseIndex other than 0 to 10 treats the argument as a menu action name; a
                // name matching no case does nothing and still returns Unit.
                String str7 = (String) obj;
                dg1.q(str7, "it");
                int i21 = PlayListDisplayFragment.INITIAL_POSITION;
                PlayListDisplayFragment playListDisplayFragment13 = this.fragment;
                // The switch is on hashCode and each case then confirms with equals, so a
                // different string sharing a hash code breaks out without acting.
                switch (str7.hashCode()) {
                    case -1680466457:
                        if (!str7.equals("changeCover")) {
                            break;
                        } else {
                            // Any exception while building the pick intent or passing it to
                            // firstObserverHolder is printed, and the user is shown a short message.
                            try {
                                // The ACTION_PICK intent over MediaStore external images is handed
                                // to firstObserverHolder.launch.
                                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                playListDisplayFragment13.firstObserverHolder.launch(intent);
                            } catch (Exception e10) {
                                e10.printStackTrace();
                                Context context = playListDisplayFragment13.getContext();
                                if (context != null) {
                                    Toast.makeText(context, context.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later), Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                        }
                    case -1335458389:
                        if (!str7.equals("delete")) {
                            break;
                        } else {
                            // Deletion needs the selected song and its path. If the player's
                            // current song has the same path, only a short toast is shown, so a
                            // playing song is not deleted from this menu.
                            MusicItem musicItem22 = playListDisplayFragment13.selectedSong;
                            String path2;
                            if (musicItem22 != null && (path2 = musicItem22.getPath()) != null) {
                                String currentPath = null;
                                MusicItem currentSong;
                                MusicPlayer musicPlayer2 = playListDisplayFragment13.getViewModel().musicPlayer;
                                if (musicPlayer2 != null && (currentSong = musicPlayer2.getCurrentSong()) != null) {
                                    currentPath = currentSong.getPath();
                                }
                                if (dg1.c(currentPath, path2)) {
                                    Toast.makeText(playListDisplayFragment13.getContext(), playListDisplayFragment13.getString(R.string.the_song_is_playing), 0).show();
                                } else if (Build.VERSION.SDK_INT >= 29) {
                                    Context contextK = playListDisplayFragment13.getContext();
                                    // Both delete paths skip silently when the fragment has no
                                    // context, as happens once it is detached.
                                    if (contextK != null) {
                                        AppUtilsKt.showDeletePermanentDialog(contextK, new SwitchInvoker(17), new ActionLambda(path2, playListDisplayFragment13, 8));
                                    }
                                } else {
                                    Context contextK2 = playListDisplayFragment13.getContext();
                                    if (contextK2 != null) {
                                        AppUtilsKt.deleteFilePermanently(contextK2, path2, new PlayListActions(playListDisplayFragment13, 5));
                                    }
                                }
                            }
                            break;
                        }
                    case -493589758:
                        if (!str7.equals("playNow")) {
                            break;
                        } else {
                            // Both selectedSong and songs must be non-null; the song and the whole
                            // list go to playFromList, then navigation moves to songPlayerFragment
                            // with no arguments.
                            MusicItem musicItem23 = playListDisplayFragment13.selectedSong;
                            List queueSongs;
                            if (musicItem23 != null && (queueSongs = playListDisplayFragment13.songs) != null) {
                                playListDisplayFragment13.getViewModel().playFromList(musicItem23, queueSongs);
                                playListDisplayFragment13.getSharedState().navigate(R.id.songPlayerFragment, null, null);
                            }
                            break;
                        }
                    case 18636790:
                        if (!str7.equals("setAsRingtone")) {
                            break;
                        } else {
                            MusicItem musicItem24 = playListDisplayFragment13.selectedSong;
                            if (musicItem24 != null) {
                                // The song is passed under the "musicItem" key through
                                // putParcelable, so MusicItem must be Parcelable; the dialog is
                                // shown on the activity's fragment manager with the tag "dialog".
                                SetRingtoneDialogFragment ringtoneDialogFragment = new SetRingtoneDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("musicItem", musicItem24);
                                ringtoneDialogFragment.setArguments(bundle);
                                ringtoneDialogFragment.show(playListDisplayFragment13.requireActivity().getSupportFragmentManager(), "dialog");
                            }
                            break;
                        }
                    case 740706165:
                        if (!str7.equals("addToQueue")) {
                            break;
                        } else {
                            MusicItem musicItem25 = playListDisplayFragment13.selectedSong;
                            if (musicItem25 != null) {
                                // Here and in playNext below, the action is skipped silently when
                                // the fragment has no context, such as after it is detached.
                                Context contextK3 = playListDisplayFragment13.getContext();
                                if (contextK3 != null) {
                                    playListDisplayFragment13.getViewModel().addToQueue(contextK3, musicItem25);
                                }
                            }
                            break;
                        }
                    case 1602027843:
                        if (!str7.equals("editTags")) {
                            break;
                        } else {
                            MusicItem musicItem26 = playListDisplayFragment13.selectedSong;
                            if (musicItem26 != null) {
                                // editTags only stamps the selected song's type with the current
                                // playlist name, or with null when there is no playlist item.
                                PlayListItem playListItem7 = playListDisplayFragment13.playlistItem;
                                musicItem26.setType(playListItem7 != null ? playListItem7.getName() : null);
                            }
                            break;
                        }
                    case 1878577223:
                        if (!str7.equals("playNext")) {
                            break;
                        } else {
                            MusicItem musicItem27 = playListDisplayFragment13.selectedSong;
                            if (musicItem27 != null) {
                                Context contextK4 = playListDisplayFragment13.getContext();
                                if (contextK4 != null) {
                                    playListDisplayFragment13.getViewModel().enqueueNext(contextK4, musicItem27);
                                }
                            }
                            break;
                        }
                    case 1879443694:
                        // Requires a selected song and a playlist item. If selectedPosition is
                        // set, that row is dropped from the adapter's items and notified, and the
                        // adapter's items then become the playlist's song list.
                        if (!str7.equals("addToPlaylist") || playListDisplayFragment13.selectedSong == null) {
                            break;
                        } else {
                            PlayListItem playListItem8 = playListDisplayFragment13.playlistItem;
                            if (playListItem8 != null) {
                                Number number = playListDisplayFragment13.selectedPosition;
                                if (number != null) {
                                    int iIntValue2 = number.intValue();
                                    SongAdapter songAdapter9 = playListDisplayFragment13.songAdapter;
                                    if (songAdapter9 != null) {
                                        songAdapter9.items.remove(iIntValue2);
                                        songAdapter9.notifyItemRangeRemoved(iIntValue2, 1);
                                        songAdapter9.notifyDataSetChanged();
                                    }
                                }
                                PlayListItem playListItem9 = playListDisplayFragment13.playlistItem;
                                if (playListItem9 != null) {
                                    SongAdapter songAdapter10 = playListDisplayFragment13.songAdapter;
                                    playListItem9.setAllSongs(songAdapter10 != null ? songAdapter10.items : null);
                                }
                                MusicViewModel viewModel2 = playListDisplayFragment13.getViewModel();
                                SwitchInvoker switchInvoker = new SwitchInvoker(18);
                                // The insert runs through CoroutineUtils.launch on the view model,
                                // with insertPlayListItemAndNotify receiving the playlist item
                                // captured above and SwitchInvoker(18).
                                app.coroutines.CoroutineUtils.launch(viewModel2, (blockScope, blockContinuation) -> PlayListItemInsertAndNotifyKt.insertPlayListItemAndNotify(playListItem8, switchInvoker, blockContinuation));
                            }
                            break;
                        }
                    case 2087541312:
                        if (!str7.equals("removeFromPlaylist")) {
                            break;
                        } else {
                            MusicItem musicItem28 = playListDisplayFragment13.selectedSong;
                            List songList;
                            // Every song with the selected song's path is removed from songs.
                            // songList is the same list object, so its size afterwards is the new
                            // count; for example, 10 songs with one match store a count of 9.
                            if (musicItem28 != null && (songList = playListDisplayFragment13.songs) != null) {
                                Iterator it3 = songList.iterator();
                                while (it3.hasNext()) {
                                    if (dg1.c(((MusicItem) it3.next()).getPath(), musicItem28.getPath())) {
                                        it3.remove();
                                    }
                                }
                                PlayListItem playListItem10 = playListDisplayFragment13.playlistItem;
                                // When both name checks return false, the shortened list and count
                                // are saved on the playlist item and playListCountCoroutine2
                                // receives the list; the break skips the reorder call.
                                if (!dg1.c(playListItem10 != null ? playListItem10.getName() : null, "Most Played")) {
                                    PlayListItem playListItem11 = playListDisplayFragment13.playlistItem;
                                    if (!dg1.c(playListItem11 != null ? playListItem11.getName() : null, "Recently Added")) {
                                        PlayListItem playListItem12 = playListDisplayFragment13.playlistItem;
                                        if (playListItem12 != null) {
                                            playListItem12.setAllSongs(playListDisplayFragment13.songs);
                                        }
                                        PlayListItem playListItem13 = playListDisplayFragment13.playlistItem;
                                        if (playListItem13 != null) {
                                            playListItem13.setCount(songList.size());
                                        }
                                        androidx.lifecycle.LifecycleCoroutineScope lifecycleScope4 = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(playListDisplayFragment13.getViewLifecycleOwner());
                                        CoroutineDispatcher dispatchers4 = Dispatchers.getDefault();
                                        dg1.N(lifecycleScope4, Dispatchers.getIO(), null, (blockScope, blockContinuation) -> PlayListCountCoroutine2Kt.playListCountCoroutine2(playListDisplayFragment13, songList, blockContinuation), 2);
                                        break;
                                    }
                                }
                                // Reached when either name check returned true:
                                // reorderPlayListItem is launched on the view model with 0, the
                                // song's id and PlayListActions(fragment, 6).
                                MusicViewModel viewModel3 = playListDisplayFragment13.getViewModel();
                                PlayListActions playListActions2 = new PlayListActions(playListDisplayFragment13, 6);
                                app.coroutines.CoroutineUtils.launch(viewModel3, (blockScope, blockContinuation) -> PlayListItemReordererKt.reorderPlayListItem(0, musicItem28.getId(), playListActions2, blockContinuation));
                            }
                            break;
                        }
                }
                return unitValue;
        }
    }
}
