/*
 * Handles the song list screen's observers, menu actions and list predicates through one
 * Function1, with the branch fixed by the mode given at construction. Modes 0 and 1 handle cover
 * art, 2 to 4 and 7 react to playback and buffering changes by redrawing, and 5 and 6 change the
 * song list. Modes 8 and 9 are path-matching predicates that return Boolean rather than Unit, and
 * any other mode runs a menu action named by a string. Mode 5 builds new instances in modes 8 and
 * 9 to decide which songs to remove, so those cases must keep returning Boolean.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.cg1;
import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.util.sequence.MenuActionFunction;
import app.adapter.SongAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import coroutines.UriUtils;
import kotlin.jvm.functions.Function1;
import app.logging.LogHelper;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwnerKt;
import app.startup.SwitchInvoker;
import app.ui.ActionLambda;
import app.ui.FilterPredicate;
import app.util.AppUtilsKt;
import app.util.PlaybackState2;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.EditTagsItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

public final class SongsDisplayCallback implements Function1 {
    /**
     * Fixed per instance: 0 to 9 each select a case, and any other value selects the menu-action
     * branch.
     */
    public final int switching_field;
    public final SongsDisplayFragment fragment;

    public SongsDisplayCallback(SongsDisplayFragment songsDisplayFragment, int mode) {
        this.switching_field = mode;
        this.fragment = songsDisplayFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.switching_field;
        String currentPath = null;
        String genreName = null;
        SongsDisplayFragment songsDisplayFragment = this.fragment;
        switch (mode) {
            case 0: {
                String art = (String) obj;
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                dg1.q(art, "art");
                android.net.Uri parse = Uri.parse(art);
                // The art string is parsed to a Uri and run through UriUtils.resolve with
                // MenuActionFunction(15); the result is launched with storageLauncher.
                songsDisplayFragment.storageLauncher.launch(UriUtils.resolve(parse, new MenuActionFunction(15)));
                return unit;
            }
            case 1: {
                String croppedImageUri = (String) obj;
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                dg1.q(croppedImageUri, "croppedImageUri");
                // Without a currentItem, the cropped URI is dropped and no update reaches the view
                // model.
                MusicItem musicItem = songsDisplayFragment.currentItem;
                if (musicItem != null) {
                    musicItem.setAlbumArtUri(croppedImageUri);
                }
                MusicItem musicItem2 = songsDisplayFragment.currentItem;
                if (musicItem2 != null) {
                    String title = musicItem2.getTitle();
                    MusicItem musicItem3 = songsDisplayFragment.currentItem;
                    String albumName = musicItem3 != null ? musicItem3.getAlbumName() : null;
                    MusicItem musicItem4 = songsDisplayFragment.currentItem;
                    String artistName = musicItem4 != null ? musicItem4.getArtistName() : null;
                    MusicItem musicItem5 = songsDisplayFragment.currentItem;
                    if (musicItem5 != null) {
                        genreName = musicItem5.getGenreName();
                    }
                    // Title, album, artist and genre are each passed through LogHelper.orEmpty
                    // into an EditTagsItem together with the cropped URI. They are then copied
                    // back onto currentItem field by field, each turned into text with
                    // String.valueOf.
                    EditTagsItem editTagsItem = new EditTagsItem(LogHelper.orEmpty(title), LogHelper.orEmpty(albumName), LogHelper.orEmpty(artistName), LogHelper.orEmpty(genreName), croppedImageUri);
                    MusicItem musicItem6 = songsDisplayFragment.currentItem;
                    if (musicItem6 != null) {
                        musicItem6.setTitle(String.valueOf(editTagsItem.getTitle()));
                    }
                    MusicItem musicItem7 = songsDisplayFragment.currentItem;
                    if (musicItem7 != null) {
                        musicItem7.setAlbumName(String.valueOf(editTagsItem.getAlbumName()));
                    }
                    MusicItem musicItem8 = songsDisplayFragment.currentItem;
                    if (musicItem8 != null) {
                        musicItem8.setArtistName(String.valueOf(editTagsItem.getArtistName()));
                    }
                    MusicItem musicItem9 = songsDisplayFragment.currentItem;
                    if (musicItem9 != null) {
                        musicItem9.setGenreName(String.valueOf(editTagsItem.getGenreName()));
                    }
                    MusicItem musicItem10 = songsDisplayFragment.currentItem;
                    if (musicItem10 != null) {
                        musicItem10.setAlbumArtUri(String.valueOf(editTagsItem.getAlbumArtUri()));
                    }
                    // Only after all five fields are written is the whole item handed to
                    // updateSong, so the view model receives the finished tags and cover together.
                    songsDisplayFragment.getViewModel().updateSong(songsDisplayFragment.currentItem);
                }
                return unit;
            }
            case 2: {
                Boolean bool = (Boolean) obj;
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                Log.d("onAnimationStart", "setObserver: ");
                // true resumes the adapter's equalizer. false pauses the Lottie animation held in
                // equalizerView directly, and a missing adapter or view leaves the animation as it
                // is.
                if (bool.booleanValue()) {
                    SongAdapter songAdapter = songsDisplayFragment.songsAdapter;
                    if (songAdapter != null) {
                        songAdapter.resumeEqualizer();
                    }
                } else {
                    SongAdapter songAdapter2 = songsDisplayFragment.songsAdapter;
                    if (songAdapter2 != null) {
                        LottieAnimationView equalizerAnimation = songAdapter2.equalizerView;
                        if (equalizerAnimation != null) {
                            equalizerAnimation.pauseAnimation();
                        }
                    }
                }
                return unit;
            }
            case 3: {
                MusicItem musicItem11 = (MusicItem) obj;
                // The song passed in is not read; any change just rebinds every row.
                RecyclerView.Adapter listAdapter = songsDisplayFragment.songsAdapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 4: {
                Boolean bool2 = (Boolean) obj;
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                // Only true acts: the shared isBuffering value is set to false with postValue,
                // which may be called from any thread and is delivered on the main thread, and
                // then all rows are rebound. false changes nothing.
                if (bool2.booleanValue()) {
                    PlaybackState2.isBuffering.postValue(Boolean.FALSE);
                    RecyclerView.Adapter listAdapter2 = songsDisplayFragment.songsAdapter;
                    if (listAdapter2 != null) {
                        listAdapter2.notifyDataSetChanged();
                    }
                }
                return unit;
            }
            case 5: {
                MusicItem musicItem12 = (MusicItem) obj;
                List list = songsDisplayFragment.songs;
                if (list != null) {
                    // Every song whose path matches currentItem's, as decided by a new instance in
                    // mode 8, is removed from the fragment's songs. The view model's allSongsList
                    // value is changed in place the same way through mode 9. The argument song is
                    // not used, so removal follows currentItem.
                    list.removeIf(new FilterPredicate(15, new SongsDisplayCallback(songsDisplayFragment, 8)));
                }
                List list1 = (List) songsDisplayFragment.getViewModel().allSongsList.getValue();
                if (list1 != null) {
                    list1.removeIf(new FilterPredicate(16, new SongsDisplayCallback(songsDisplayFragment, 9)));
                }
                TextView textView = (TextView) songsDisplayFragment.getBinding().shuffleCount;
                StringBuilder builder = new StringBuilder();
                builder.append(songsDisplayFragment.getString(R.string.tracks));
                // The label shows the tracks string and the remaining count in brackets with a
                // leading space; removing one of 10 songs gives the tracks string followed by (9).
                builder.append(" (" + (songsDisplayFragment.songs != null ? Integer.valueOf(songsDisplayFragment.songs.size()) : null) + ")");
                textView.setText(builder.toString());
                RecyclerView.Adapter listAdapter3 = songsDisplayFragment.songsAdapter;
                if (listAdapter3 != null) {
                    listAdapter3.notifyDataSetChanged();
                }
                return unit;
            }
            case 6: {
                List list2 = (List) obj;
                // The new list is stored at once. songsDelayedUpdate then runs on the IO
                // dispatcher in the view lifecycle scope, so it is cancelled when the view is
                // destroyed; getViewLifecycleOwner throws IllegalStateException when there is no
                // view.
                songsDisplayFragment.songs = list2;
                dg1.N(LifecycleOwnerKt.getLifecycleScope(songsDisplayFragment.getViewLifecycleOwner()), Dispatchers.getIO(), null, (blockScope, blockContinuation) -> SongsDelayedUpdateKt.songsDelayedUpdate(songsDisplayFragment, list2, blockContinuation), 2);
                return unit;
            }
            case 7: {
                // Only a non-null song triggers a rebind; null does nothing.
                if (((MusicItem) obj) != null) {
                    RecyclerView.Adapter listAdapter4 = songsDisplayFragment.songsAdapter;
                    if (listAdapter4 != null) {
                        listAdapter4.notifyDataSetChanged();
                    }
                } else {
                    int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                }
                return unit;
            }
            case 8: {
                MusicItem musicItem13 = (MusicItem) obj;
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                dg1.q(musicItem13, "it");
                String path = musicItem13.getPath();
                MusicItem musicItem14 = songsDisplayFragment.currentItem;
                // Predicate for mode 5: it returns the dg1.c result for this song's path against
                // currentItem's path, and compares against null when there is no currentItem.
                return Boolean.valueOf(dg1.c(path, musicItem14 != null ? musicItem14.getPath() : null));
            }
            case 9: {
                MusicItem musicItem15 = (MusicItem) obj;
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                dg1.q(musicItem15, "it");
                String path2 = musicItem15.getPath();
                MusicItem musicItem16 = songsDisplayFragment.currentItem;
                // The same test as mode 8, used by mode 5 on the view model's allSongsList.
                return Boolean.valueOf(dg1.c(path2, musicItem16 != null ? musicItem16.getPath() : null));
            }
            default: {
                String action = (String) obj;
                dg1.q(action, "it");
                int initialValue = SongsDisplayFragment.INITIAL_VALUE;
                songsDisplayFragment.getClass();
                // The action is matched by hash code and confirmed with equals; any other string
                // falls through and does nothing.
                switch (action.hashCode()) {
                    case -1680466457:
                        if (action.equals("changeCover")) {
                            // Any exception from launching the system image picker is caught here,
                            // so this menu action cannot crash the fragment; the user is shown a
                            // short message.
                            try {
                                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                songsDisplayFragment.mediaLauncher.launch(intent);
                            } catch (Exception e) {
                                // The exception is logged under deleteFile before the toast, and
                                // the toast is skipped when the fragment has no context.
                                cg1.v("Exception: ", e, "deleteFile");
                                Context context = songsDisplayFragment.getContext();
                                if (context != null) {
                                    Toast.makeText(context, context.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later), Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                        }
                        break;
                    case -1335458389:
                        if (action.equals("delete")) {
                            // Deletion needs a currentItem with a non-null path; otherwise the
                            // action does nothing.
                            MusicItem musicItem17 = songsDisplayFragment.currentItem;
                            if (musicItem17 != null) {
                                String path3 = musicItem17.getPath();
                                if (path3 != null) {
                                    MusicPlayer musicPlayer = songsDisplayFragment.getViewModel().musicPlayer;
                                    if (musicPlayer != null) {
                                        MusicItem currentItem = musicPlayer.getCurrentSong();
                                        if (currentItem != null) {
                                            currentPath = currentItem.getPath();
                                        }
                                    }
                                    // A song that dg1.c matches with the player's current song is
                                    // only reported with a toast, not deleted. With no player, or
                                    // nothing playing, currentPath stays null.
                                    if (dg1.c(currentPath, path3)) {
                                        Toast.makeText(songsDisplayFragment.getContext(), songsDisplayFragment.getString(R.string.the_song_is_playing), 0).show();
                                    } else if (Build.VERSION.SDK_INT >= 29) {
                                        Context context = songsDisplayFragment.getContext();
                                        if (context != null) {
                                            AppUtilsKt.showDeletePermanentDialog(context, new SwitchInvoker(25), new ActionLambda(path3, songsDisplayFragment, 11));
                                        }
                                    } else {
                                        Context context = songsDisplayFragment.getContext();
                                        if (context != null) {
                                            AppUtilsKt.deleteFilePermanently(context, path3, new SongsDeleteCallback(songsDisplayFragment, 3));
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        break;
                    case -493589758:
                        if (action.equals("playNow")) {
                            MusicItem musicItem18 = songsDisplayFragment.currentItem;
                            if (musicItem18 != null) {
                                List list3 = songsDisplayFragment.songs;
                                if (list3 != null) {
                                    // Playback starts with currentItem inside the fragment's songs
                                    // before the player screen is opened through the NavController
                                    // held in lazyMusicPlayer; without songs, neither step runs.
                                    songsDisplayFragment.getViewModel().playNow(musicItem18, list3);
                                    ((NavController) songsDisplayFragment.lazyMusicPlayer.getValue()).navigate(R.id.songPlayerFragment, null, null);
                                    break;
                                }
                            }
                        }
                        break;
                    case 18636790:
                        if (action.equals("setAsRingtone")) {
                            MusicItem musicItem19 = songsDisplayFragment.currentItem;
                            if (musicItem19 != null) {
                                SetRingtoneDialogFragment setRingtoneDialogFragment = new SetRingtoneDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("musicItem", musicItem19);
                                setRingtoneDialogFragment.setArguments(bundle);
                                // The song is passed as the parcelable argument musicItem;
                                // requireActivity throws IllegalStateException if the fragment has
                                // been detached.
                                setRingtoneDialogFragment.show(songsDisplayFragment.requireActivity().getSupportFragmentManager(), "dialog");
                            }
                            break;
                        }
                        break;
                    case 740706165:
                        if (action.equals("addToQueue")) {
                            MusicItem musicItem20 = songsDisplayFragment.currentItem;
                            if (musicItem20 != null) {
                                Context context = songsDisplayFragment.getContext();
                                if (context != null) {
                                    // Both queue actions need a currentItem and a context:
                                    // addToQueue is used here, and enqueueNext below for playNext.
                                    songsDisplayFragment.getViewModel().addToQueue(context, musicItem20);
                                    break;
                                }
                            }
                        }
                        break;
                    case 1878577223:
                        if (action.equals("playNext")) {
                            MusicItem musicItem21 = songsDisplayFragment.currentItem;
                            if (musicItem21 != null) {
                                Context context = songsDisplayFragment.getContext();
                                if (context != null) {
                                    songsDisplayFragment.getViewModel().enqueueNext(context, musicItem21);
                                    break;
                                }
                            }
                        }
                        break;
                    case 1879443694:
                        if (action.equals("addToPlaylist")) {
                            MusicItem musicItem22 = songsDisplayFragment.currentItem;
                            if (musicItem22 != null) {
                                FragmentActivity activity = songsDisplayFragment.getActivity();
                                if (activity != null) {
                                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                    if (fragmentManager != null) {
                                        // The callback is set as a field before show. The bundle
                                        // carries the song, null album and playlist entries, and
                                        // the type single for a one-song add.
                                        PlaylistNameCallback2 playlistNameCallback2 = new PlaylistNameCallback2(songsDisplayFragment, musicItem22, 3);
                                        AddToPlayListDialogFragment addToPlayListDialogFragment = new AddToPlayListDialogFragment();
                                        addToPlayListDialogFragment.callback = playlistNameCallback2;
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putParcelable(addToPlayListDialogFragment.KEY_MUSIC_ITEM, musicItem22);
                                        bundle2.putParcelable(addToPlayListDialogFragment.KEY_ALBUM_ITEM, null);
                                        bundle2.putParcelable(addToPlayListDialogFragment.KEY_PLAYLIST_ITEM, null);
                                        bundle2.putString(addToPlayListDialogFragment.KEY_TYPE, "single");
                                        addToPlayListDialogFragment.setArguments(bundle2);
                                        addToPlayListDialogFragment.show(fragmentManager, "addToPlaylist");
                                    }
                                }
                            }
                            break;
                        }
                        break;
                }
                return unit;
            }
        }
    }
}
