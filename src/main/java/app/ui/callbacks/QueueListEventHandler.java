/*
 * Handles the queue list screen's one-argument callbacks, picked by the index set at construction.
 * Index 0 plays or pauses the adapter's playing animation, and index 1 redraws the list. Index 2
 * launches a storage request built from an image URI. Index 3 writes a cropped cover image into
 * the current song and saves it. Every other index reads the argument as a menu action name that
 * acts on fragment.currentItem, and some actions hand off to other callbacks: the older-Android
 * delete path passes QueueListDeleteHandler index 2, and add-to-playlist passes a
 * PlaylistNameCallback2. Every branch returns Unit.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.dg1;

import java.util.ArrayList;

import app.adapter.MusicAdapter;
import app.logging.LogHelper;
import app.startup.SwitchInvoker;
import app.ui.ActionLambda;
import app.util.AppUtilsKt;
import app.util.sequence.MenuActionFunction;
import musicplayer.mp3player.audioplayer.mp3.musicapp.R;
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.EditTagsItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem;
import musicplayer.mp3player.audioplayer.mp3.musicapp.player.MusicPlayer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Consolidated handler for QueueListFragment callbacks.
 */
public final class QueueListEventHandler implements Function1 {

    /**
     * Values 0 to 3 pick their own branch, and every other value falls into the menu-action
     * branch.
     */
    public final int caseIndex;
    public final QueueListFragment fragment;

    public QueueListEventHandler(QueueListFragment fragment, int type) {
        this.caseIndex = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object param) {
        Unit unitValue = Unit.INSTANCE;
        switch (caseIndex) {
            case 0: {
                boolean isPlaying = (boolean) param;
                int initialValue = QueueListFragment.INITIAL_VALUE;
                // true loads equalizer.json and plays it; false only pauses. The animation view
                // may be null at either step and is checked each time.
                if (isPlaying) {
                    MusicAdapter musicAdapter = fragment.adapter;
                    if (musicAdapter != null) {
                        LottieAnimationView lottieAnimationView = musicAdapter.playingAnimation;
                        if (lottieAnimationView != null) {
                            // The asset is set again on every play event, just before
                            // playAnimation, so the animation always plays from this file.
                            lottieAnimationView.setAnimation("equalizer.json");
                        }
                        LottieAnimationView lottieAnimationView2 = musicAdapter.playingAnimation;
                        if (lottieAnimationView2 != null) {
                            lottieAnimationView2.playAnimation();
                        }
                    }
                } else {
                    // Pausing leaves the animation on its current frame and does not reset it.
                    MusicAdapter musicAdapter2 = fragment.adapter;
                    if (musicAdapter2 != null) {
                        LottieAnimationView lottieAnimationView3 = musicAdapter2.playingAnimation;
                        if (lottieAnimationView3 != null) {
                            lottieAnimationView3.pauseAnimation();
                        }
                    }
                }
                return unitValue;
            }
            case 1: {
                // The song itself is not used. Any song change triggers a full redraw of the list.
                final MusicItem song = (MusicItem) param;
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                return unitValue;
            }
            case 2: {
                final String art = (String) param;
                int initialValue = QueueListFragment.INITIAL_VALUE;
                // The URI parsed from the argument and a MenuActionFunction with index 14 are
                // combined into the request given to storageLauncher. Its result arrives through
                // that launcher's own callback, not here.
                fragment.storageLauncher.launch(rd.y_2.s(
                        Uri.parse(art), new MenuActionFunction(14)));
                return unitValue;
            }
            case 3: {
                final String croppedImageUri = (String) param;
                int initialValue = QueueListFragment.INITIAL_VALUE;
                // The cropped URI is stored on the item first. The tag record below is then built
                // from the item's current fields, with the same URI as its cover.
                if (fragment.currentItem != null) {
                    fragment.currentItem.setAlbumArtUri(croppedImageUri);
                }
                if (fragment.currentItem != null) {
                    String title = fragment.currentItem.getTitle();
                    String albumName = fragment.currentItem != null ? fragment.currentItem.getAlbumName() : null;
                    String artistName = fragment.currentItem != null ? fragment.currentItem.getArtistName() : null;
                    String genreName = fragment.currentItem != null ? fragment.currentItem.getGenreName() : null;
                    // Every text field goes through LogHelper.orEmpty before it enters the
                    // EditTagsItem.
                    EditTagsItem tagsItem = new EditTagsItem(
                            LogHelper.orEmpty(title),
                            LogHelper.orEmpty(albumName),
                            LogHelper.orEmpty(artistName),
                            LogHelper.orEmpty(genreName),
                            croppedImageUri);
                    if (fragment.currentItem != null) {
                        // The item is written back from the tag record one field at a time. Each
                        // write checks currentItem for null on its own.
                        fragment.currentItem.setTitle(String.valueOf(tagsItem.getTitle()));
                    }
                    if (fragment.currentItem != null) {
                        fragment.currentItem.setAlbumName(String.valueOf(tagsItem.getAlbumName()));
                    }
                    if (fragment.currentItem != null) {
                        fragment.currentItem.setArtistName(String.valueOf(tagsItem.getArtistName()));
                    }
                    if (fragment.currentItem != null) {
                        fragment.currentItem.setGenreName(String.valueOf(tagsItem.getGenreName()));
                    }
                    if (fragment.currentItem != null) {
                        fragment.currentItem.setAlbumArtUri(String.valueOf(tagsItem.getAlbumArtUri()));
                    }
                    // updateSong gets the item only after every field is written, so the view
                    // model sees the new cover and tags together.
                    fragment.getViewModel().updateSong(fragment.currentItem);
                }
                return unitValue;
            }
            default: {
                final String it = (String) param;
                int initialValue = QueueListFragment.INITIAL_VALUE;
                // Switches on the action name's hashCode, and each case still checks equals. A
                // different string with a matching hash, or any unknown action, reaches a break
                // and changes nothing.
                switch (it.hashCode()) {
                    case -1680466457:
                        if (it.equals("changeCover")) {
                            // Any exception while launching the picker is logged, and the user
                            // is shown a short message.
                            try {
                                // ACTION_PICK on the external images collection lets the user
                                // choose a picture. The choice comes back through mediaLauncher's
                                // callback.
                                Intent intent = new Intent(
                                        "android.intent.action.PICK",
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                fragment.mediaLauncher.launch(intent);
                                break;
                            } catch (Exception e) {
                                Log.w("QueueListEventHandler", "Unable to launch image picker", e);
                                Context context = fragment.getContext();
                                if (context != null) {
                                    Toast.makeText(context, context.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later), Toast.LENGTH_SHORT).show();
                                }
                                break;
                            }
                        }
                        break;
                    case -1335458389:
                        if (it.equals("delete")) {
                            // Deletion needs a current item with a non-null path; without either,
                            // the action is ignored.
                            if (fragment.currentItem != null) {
                                String path = fragment.currentItem.getPath();
                                if (path != null) {
                                    // Stays null when there is no player or no song loaded.
                                    String currentPath = null;
                                    MusicPlayer musicPlayer = fragment.getViewModel().musicPlayer;
                                    if (musicPlayer != null) {
                                        MusicItem currentSong = musicPlayer.getCurrentSong();
                                        if (currentSong != null) {
                                            currentPath = currentSong.getPath();
                                        }
                                    }

                                    // The song that is currently playing cannot be deleted
                                    if (!dg1.c(currentPath, path)) {
                                        // On API 29 (Android 10) and later, the permanent-delete
                                        // dialog is shown with an ActionLambda built from the path
                                        // and the fragment. Older versions call
                                        // deleteFilePermanently directly and pass
                                        // QueueListDeleteHandler index 2, which posts the deleted
                                        // song and shows a toast.
                                        if (Build.VERSION.SDK_INT >= 29) {
                                            Context context = fragment.getContext();
                                            // Without a context (the fragment is detached),
                                            // nothing is deleted and no message appears.
                                            if (context != null) {
                                                SwitchInvoker switchInvoker = new SwitchInvoker(23);
                                                AppUtilsKt.showDeletePermanentDialog(context, switchInvoker, new ActionLambda(path, fragment, 10));
                                            }
                                        } else {
                                            Context context = fragment.getContext();
                                            if (context != null) {
                                                AppUtilsKt.deleteFilePermanently(context, path, new QueueListDeleteHandler(fragment, 2));
                                            }
                                        }
                                    } else {
                                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.the_song_is_playing), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                        break;
                    case -493589758:
                        if (it.equals("playNow")) {
                            // Needs both a current item and a non-null queue. The item is played
                            // within the queue, and the screen then moves to songPlayerFragment.
                            MusicItem item = fragment.currentItem;
                            if (item != null) {
                                ArrayList<MusicItem> arrayList = fragment.queueItems;
                                if (arrayList != null) {
                                    fragment.getViewModel().playFromList(item, arrayList);
                                    ((androidx.navigation.NavController) fragment.lazyMusicPlayer.getValue()).navigate(R.id.songPlayerFragment, null, null);
                                }
                            }
                        }
                        break;
                    case 18636790:
                        if (it.equals("setAsRingtone")) {
                            if (fragment.currentItem != null) {
                                // The item is passed through the dialog's arguments Bundle, which
                                // Android keeps when it recreates the fragment.
                                SetRingtoneDialogFragment dialog = new SetRingtoneDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("musicItem", fragment.currentItem);
                                dialog.setArguments(bundle);
                                // requireActivity throws if the fragment is not attached at this
                                // point.
                                dialog.show(fragment.requireActivity().getSupportFragmentManager(), "dialog");
                            }
                        }
                        break;
                    case 740706165:
                        if (it.equals("addToQueue")) {
                            if (fragment.currentItem != null) {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    // Needs both a current item and a context; otherwise the
                                    // action is ignored without a message.
                                    fragment.getViewModel().addToQueue(context, fragment.currentItem);
                                }
                            }
                        }
                        break;
                    case 1878577223:
                        if (it.equals("playNext")) {
                            if (fragment.currentItem != null) {
                                Context context = fragment.getContext();
                                if (context != null) {
                                    // Same guards as addToQueue: a current item and a context are
                                    // both required.
                                    fragment.getViewModel().enqueueNext(context, fragment.currentItem);
                                }
                            }
                        }
                        break;
                    case 1879443694:
                        if (it.equals("addToPlaylist")) {
                            if (fragment.currentItem != null) {
                                androidx.fragment.app.FragmentActivity currentActivity = fragment.getActivity();
                                if (currentActivity != null) {
                                    androidx.fragment.app.FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
                                    if (fragmentManager != null) {
                                        // The callback is built with index 2 and the current item,
                                        // then assigned straight to the dialog's field, while the
                                        // item itself travels in the arguments.
                                        PlaylistNameCallback2 callback = new PlaylistNameCallback2(fragment, fragment.currentItem, 2);
                                        AddToPlayListDialogFragment dialog = new AddToPlayListDialogFragment();
                                        dialog.callback = callback;
                                        Bundle bundle = new Bundle();
                                        bundle.putParcelable(dialog.KEY_MUSIC_ITEM, fragment.currentItem);
                                        // Album and playlist entries are put as null and the type
                                        // as "single", which marks the request as being for this
                                        // one song.
                                        bundle.putParcelable(dialog.KEY_ALBUM_ITEM, null);
                                        bundle.putParcelable(dialog.KEY_PLAYLIST_ITEM, null);
                                        bundle.putString(dialog.KEY_TYPE, "single");
                                        dialog.setArguments(bundle);
                                        dialog.show(fragmentManager, "addToPlaylist");
                                    }
                                }
                            }
                        }
                        break;
                }
                return unitValue;
            }
        }
    }
}
