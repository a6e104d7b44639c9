/*
 * Serves the favorites screen as one Function1 whose behaviour is fixed by the mode given at
 * construction. Mode 0 launches shareDialog for an art string, 1 stores a cropped cover on the
 * selected song, 2 recolours for a theme change, 3 filters the list by search text, and any other
 * mode runs a song menu action named by a string. Every branch reads the fragment's selectedItem,
 * adapter, view model or launchers and returns Unit.INSTANCE. The argument must have the type its
 * mode expects, or the cast throws ClassCastException.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.dg1;

import java.util.List;

import app.util.sequence.MenuActionFunction;
import app.adapter.SongAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.Lazy;
import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;
import coroutines.UriUtils;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.functions.Function1;
import app.logging.LogHelper;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.RecyclerView;
import androidx.lifecycle.LifecycleOwnerKt;
import app.startup.SwitchInvoker;
import app.ui.ActionLambda;
import app.util.AppUtilsKt;
import app.util.ThemeResources;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.EditTagsItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;

public final class FavoriteFragmentCallback implements Function1 {
    /**
     * Fixed per instance: 0 to 3 select their own case, and every other value selects the
     * menu-action branch.
     */
    public final int switching_field;
    public final FavoriteFragment fragment;

    public FavoriteFragmentCallback(FavoriteFragment favoriteFragment, int mode) {
        this.switching_field = mode;
        this.fragment = favoriteFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.switching_field;
        String currentPath = null;
        String genreName = null;
        FavoriteFragment favoriteFragment = this.fragment;
        switch (mode) {
            case 0: {
                String art = (String) obj;
                int defaultIndex = FavoriteFragment.DEFAULT_INDEX;
                dg1.q(art, "art");
                android.net.Uri parse = Uri.parse(art);
                // The art string becomes a Uri and is passed with MenuActionFunction(12) through
                // UriUtils.resolve; the result is the input given to shareDialog.
                favoriteFragment.shareDialog.launch(UriUtils.resolve(parse, new MenuActionFunction(12)));
                return unit;
            }
            case 1: {
                String croppedImageUri = (String) obj;
                int defaultIndex = FavoriteFragment.DEFAULT_INDEX;
                dg1.q(croppedImageUri, "croppedImageUri");
                // The cover is set on selectedItem at once. If nothing is selected, the URI is
                // dropped, and neither the tag record nor the refresh below happens.
                MusicItem musicItem = favoriteFragment.selectedItem;
                if (musicItem != null) {
                    musicItem.setAlbumArtUri(croppedImageUri);
                }
                MusicItem musicItem2 = favoriteFragment.selectedItem;
                if (musicItem2 != null) {
                    String title = musicItem2.getTitle();
                    MusicItem musicItem3 = favoriteFragment.selectedItem;
                    String albumName = musicItem3 != null ? musicItem3.getAlbumName() : null;
                    MusicItem musicItem4 = favoriteFragment.selectedItem;
                    String artistName = musicItem4 != null ? musicItem4.getArtistName() : null;
                    MusicItem musicItem5 = favoriteFragment.selectedItem;
                    if (musicItem5 != null) {
                        genreName = musicItem5.getGenreName();
                    }
                    // Title, album, artist and genre are each passed through LogHelper.orEmpty
                    // before they go into the EditTagsItem, which also carries the cropped URI.
                    EditTagsItem editTagsItem = new EditTagsItem(LogHelper.orEmpty(title), LogHelper.orEmpty(albumName), LogHelper.orEmpty(artistName), LogHelper.orEmpty(genreName), croppedImageUri);
                    MusicItem musicItem6 = favoriteFragment.selectedItem;
                    if (musicItem6 != null) {
                        // The album art is set a second time, now from the EditTagsItem, converted
                        // to text with String.valueOf.
                        musicItem6.setAlbumArtUri(String.valueOf(editTagsItem.getAlbumArtUri()));
                    }
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    // The list is redrawn by FavoriteRefreshJob in the view-lifecycle scope on the
                    // main thread. This only happens when selectedItem is non-null.
                    dg1.N(LifecycleOwnerKt.getLifecycleScope(favoriteFragment.getViewLifecycleOwner()), Dispatchers.getMain(), null, new FavoriteRefreshJob(favoriteFragment, null), 2);
                }
                return unit;
            }
            case 2: {
                ThemeItem themeItem = (ThemeItem) obj;
                int defaultIndex = FavoriteFragment.DEFAULT_INDEX;
                Lazy holder = ThemeResources.themeLazy;
                ((TextView) favoriteFragment.getBinding().R).setTextColor(favoriteFragment.getResources().getColor(R.color.white, null));
                RecyclerView.Adapter listAdapter = favoriteFragment.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                }
                return unit;
            }
            case 3: {
                CharSequence charSequence = (CharSequence) obj;
                // Filtering goes through the adapter's Android Filter, which filters on a worker
                // thread and publishes its results later. With no adapter or no filter, the text
                // is ignored.
                SongAdapter songAdapter = favoriteFragment.adapter;
                if (songAdapter != null) {
                    Filter songFilter = songAdapter.filter;
                    if (songFilter != null) {
                        songFilter.filter(charSequence);
                    }
                }
                return unit;
            }
            default: {
                String action = (String) obj;
                dg1.q(action, "it");
                int defaultIndex = FavoriteFragment.DEFAULT_INDEX;
                favoriteFragment.getClass();
                // The action is matched by its hash code and then confirmed with equals, so any
                // string outside the five known actions, or one that only shares a hash, falls
                // through and does nothing.
                switch (action.hashCode()) {
                    case -1680466457:
                        if (action.equals("changeCover")) {
                            // Any exception from launching the image picker is caught, and the
                            // user is shown a short message.
                            try {
                                Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // The picker intent asks for an image from external media storage
                                // and is started through deleteDialog; its result goes to whatever
                                // that launcher was registered with.
                                favoriteFragment.deleteDialog.launch(intent);
                            } catch (Exception e) {
                                Context context = favoriteFragment.getContext();
                                if (context != null) {
                                    Toast.makeText(context, context.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                        }
                        break;
                    case -1335458389:
                        if (action.equals("delete")) {
                            // Deleting needs a selected song with a non-null path; otherwise the
                            // action is skipped without a message.
                            MusicItem musicItem7 = favoriteFragment.selectedItem;
                            if (musicItem7 != null) {
                                String path = musicItem7.getPath();
                                if (path != null) {
                                    // currentPath stays null when there is no player or the player
                                    // holds no current song.
                                    MusicPlayer musicPlayer = favoriteFragment.getViewModel().musicPlayer;
                                    if (musicPlayer != null) {
                                        MusicItem currentItem = musicPlayer.getCurrentSong();
                                        if (currentItem != null) {
                                            currentPath = currentItem.getPath();
                                        }
                                    }
                                    // A song that dg1.c reports as the one now playing is not
                                    // deleted; a short toast says it is playing instead. For
                                    // example, choosing delete on the playing track at
                                    // /music/a.mp3 only shows the toast.
                                    if (dg1.c(currentPath, path)) {
                                        Context context = favoriteFragment.getContext();
                                        Context stringContext = favoriteFragment.getContext();
                                        Toast.makeText(context, stringContext != null ? stringContext.getString(R.string.the_song_is_playing) : null, 0).show();
                                    } else if (Build.VERSION.SDK_INT >= 29) {
                                        Context context = favoriteFragment.getContext();
                                        if (context != null) {
                                            AppUtilsKt.showDeletePermanentDialog(context, new SwitchInvoker(13), new ActionLambda(path, favoriteFragment, 7));
                                        }
                                    } else {
                                        Context context = favoriteFragment.getContext();
                                        if (context != null) {
                                            AppUtilsKt.deleteFilePermanently(context, path, new FavoriteDeleteCallback(favoriteFragment, 2));
                                        }
                                    }
                                }
                            }
                            break;
                        }
                        break;
                    case -493589758:
                        if (action.equals("playNow")) {
                            // Playing needs both a selected song and a loaded musicList. The view
                            // model starts playback first and the player screen is opened after,
                            // so a missing list means neither happens.
                            MusicItem musicItem8 = favoriteFragment.selectedItem;
                            if (musicItem8 != null) {
                                List list = favoriteFragment.musicList;
                                if (list != null) {
                                    favoriteFragment.getViewModel().playNow(musicItem8, list);
                                    favoriteFragment.getNavController().navigate(R.id.songPlayerFragment, null, null);
                                    break;
                                }
                            }
                        }
                        break;
                    case 18636790:
                        if (action.equals("setAsRingtone")) {
                            MusicItem musicItem9 = favoriteFragment.selectedItem;
                            if (musicItem9 != null) {
                                SetRingtoneDialogFragment setRingtoneDialogFragment = new SetRingtoneDialogFragment();
                                Bundle bundle = new Bundle();
                                // The song travels to the ringtone dialog as the parcelable
                                // argument musicItem; requireActivity throws IllegalStateException
                                // if the fragment is no longer attached.
                                bundle.putParcelable("musicItem", musicItem9);
                                setRingtoneDialogFragment.setArguments(bundle);
                                setRingtoneDialogFragment.show(favoriteFragment.requireActivity().getSupportFragmentManager(), "dialog");
                                break;
                            }
                        }
                        break;
                    case 1879443694:
                        if (action.equals("addToPlaylist")) {
                            MusicItem musicItem10 = favoriteFragment.selectedItem;
                            if (musicItem10 != null) {
                                FragmentActivity activity = favoriteFragment.getActivity();
                                if (activity != null) {
                                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                    if (fragmentManager != null) {
                                        // The dialog gets its result callback as a plain field,
                                        // set before show. The arguments bundle carries the song,
                                        // null album and playlist entries, and the type single for
                                        // a one-song add.
                                        PlaylistNameCallback2 playlistNameCallback2 = new PlaylistNameCallback2(favoriteFragment, musicItem10, 1);
                                        AddToPlayListDialogFragment addToPlayListDialogFragment = new AddToPlayListDialogFragment();
                                        addToPlayListDialogFragment.callback = playlistNameCallback2;
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putParcelable(addToPlayListDialogFragment.KEY_MUSIC_ITEM, musicItem10);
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
