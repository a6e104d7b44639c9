/*
 * Acts as one Function1 callback for the all-songs screen, with its behaviour chosen by the
 * actionId fixed at construction and its argument p1 cast to whatever type that action expects.
 * Each branch runs in the host fragment's scope, so it reads and changes the fragment's current
 * song, song list, adapter, binding and view model, and most branches end by redrawing the
 * adapter. Ids 13 and 14 return whether a scanned item shares the current song's path, id 2
 * returns null when there is no adapter, and every other path returns Unit. Any id outside 0 to 14
 * treats p1 as a menu action name such as playNow or delete.
 */
package app.ui.callbacks

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import app.ui.ActionLambda
import app.ads.NativeAdLoadCallback
import app.startup.SwitchInvoker
import app.util.sequence.MenuActionFunction
import app.util.PlaybackState2
import app.util.deleteFilePermanently
import app.util.getSafeContext
import app.util.showDeletePermanentDialog

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rd.y_2

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.AudioTrimmerActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.EditTagsItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

class SongFragmentCallback(val host: AllSongsFragment, val actionId: Int) : Function1<Any?, Any?> {

    /**
     * p1 must have the type its branch casts to; a wrong type throws ClassCastException out of
     * invoke.
     */
    override fun invoke(p1: Any?): Any? {
        // Inside with(host) a bare host would name Fragment.host; this local keeps it the fragment.
        val host = this.host
        with(host) {
            when (actionId) {
                0 -> {
                    val url = p1 as String
                    // p1 is parsed as a URI string and passed with MenuActionFunction(10) to
                    // y_2.s, and songPickerLauncher launches the result.
                    songPickerLauncher.launch(y_2.s(Uri.parse(url), MenuActionFunction(10)))
                }
                1 -> {
                    val url = p1 as String
                    // The new artwork URI is stored first; EditTagsItem then copies the current
                    // tags through orEmpty, so a null title is written back as "".
                    currentSong?.albumArtUri = url
                    currentSong?.let {
                            val editTagsItem = EditTagsItem(
                            it.title.orEmpty(),
                            it.albumName.orEmpty(),
                            it.artistName.orEmpty(),
                            it.genreName.orEmpty(),
                            url
                        )

                        currentSong?.title = editTagsItem.title.toString()
                        currentSong?.albumName = editTagsItem.albumName.toString()
                        currentSong?.artistName = editTagsItem.artistName.toString()
                        currentSong?.genreName = editTagsItem.genreName.toString()
                        currentSong?.albumArtUri = editTagsItem.albumArtUri.toString()

                        // updateSong gets the same object that was just changed in place, and then
                        // every row is redrawn.
                        viewModel.updateSong(currentSong)
                        songAdapter?.notifyDataSetChanged()
                    }
                }
                2 -> {
                    val older = p1 as List<Any>

                    // With no adapter the callback returns null at once and skips the log and
                    // redraw; otherwise p1 replaces the adapter's ad items wholesale.
                    songAdapter?.let { it.adItems = older }
                        ?: return null
                    Log.d("adIndex", "homeNativeAdList: ${older.size}")
                    songAdapter?.notifyDataSetChanged()
                }
                3 -> {
                    applyThemeColors()
                    songAdapter?.notifyDataSetChanged()
                }
                4 -> {
                    // Only true clears the shared buffering flag; postValue allows this from any
                    // thread, and false changes nothing.
                    if (p1 as Boolean) {
                        PlaybackState2.isBuffering.postValue(false)
                        songAdapter?.notifyDataSetChanged()
                    }
                }
                5 -> {
                    // A null constraint goes straight to the adapter's filter.
                    val constraint = p1 as CharSequence?
                    songAdapter?.filter?.filter(constraint)
                }
                6 -> {
                    val shared = p1 as Boolean
                    if (shared) {
                        // true shows the selection bar; false hides it and clears the adapter's
                        // selection so no rows stay marked once the bar is gone.
                        binding.selectionLayout.isVisible = true
                    } else {
                        binding.selectionLayout.isGone = true
                        songAdapter?.clearSelection()
                    }
                }
                7 -> {
                    val apply = p1 as Boolean
                    songAdapter?.run {
                        if (apply) {
                            resumeEqualizer()
                        } else {
                            // false pauses equalizerView's animation, and the step is skipped when
                            // that view is null.
                            equalizerView?.pauseAnimation()
                        }
                    }
                }
                8 -> {
                    try {
                        // The removeIf result is only logged: it is true when at least one scanned
                        // entry matched the current song's path, and null when the scanned list
                        // has no value.
                        Log.d("scannedMusicList", "onDeletedItem: ${viewModel.scannedMusicList.value?.removeIf { it.path == currentSong?.path }}")

                        // The song leaves the list that the rows and the count read (songList is
                        // that list) before they are redrawn.
                        viewModel.allSongsList.value?.removeIf { it.path == currentSong?.path }
                        // With 12 songs left the label reads the tracks string followed by (12); a
                        // null list shows (null).
                        binding.tracksCount.text = "${getString(R.string.tracks)}" + " (${songList?.size}" + ")"
                        songAdapter?.notifyDataSetChanged()
                        context?.let {
                            // After the local removal and redraw the view model reloads songs; any
                            // exception in these steps is caught and logged, and steps that
                            // already ran stay in effect.
                            viewModel.reloadSongs(it)
                        }
                    } catch (e: Exception) {
                        Log.e("onDeletedItem", "setObserver: ${e.message}")
                    }
                }
                9 -> {
                    (p1 as MusicItem?)?.apply {
                        // Id 9 redraws only when p1 is a non-null item.
                        songAdapter?.notifyDataSetChanged()
                    }
                }
                10 -> {
                    val res = p1 as List<*>
                    // The new list is applied after a short wait, on the main thread, tied to the
                    // view lifecycle so it stops with the view.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { delayedRefreshCoroutine(host, res as List<MusicItem>) }
                }
                11 -> {
                    // The redraw is skipped while the fragment has no song list.
                    if (songList != null) {
                        songAdapter?.notifyDataSetChanged()
                    }
                }
                12 -> {
                    if (p1 as Boolean) {
                        Log.d("adIndex", "isHomeNativeListLoaded: get config")
                        // One ad per six songs, capped at five: 20 songs give 3 ads, 40 give 6 and
                        // are capped to 5, and fewer than 6 songs give 0, so nothing loads.
                        var adsCount = (songList?.size ?: 0) / 6
                        adsCount = if (adsCount >= 5) 5 else adsCount
                        Log.d("adIndex", "adsCount: $adsCount")
                        if (adsCount > 0) {
                            context?.let { ctx ->
                                val adId = getString(R.string.home_list_native)
                                // MenuActionFunction(11) receives the list of collected NativeAd
                                // objects.
                                val onAdsLoaded = MenuActionFunction(11)
                                val nativeAds = ArrayList<NativeAd>()
                                Log.d("loadNativeAdd", "loadNativeAdd adId: $adId")
                                // adLoader is declared before it is built so the forNativeAd
                                // lambda can read it; it is null only until build returns.
                                var adLoader: AdLoader? = null
                                adLoader = AdLoader.Builder(ctx, adId)
                                    .forNativeAd { nativeAd ->
                                        nativeAds.add(nativeAd)
                                        // Report the batch once the loader has finished loading all requested ads
                                        if (adLoader?.isLoading == false) {
                                            onAdsLoaded(nativeAds)
                                        }
                                    }
                                    .withAdListener(NativeAdLoadCallback())
                                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                                    .build()
                                // One call asks for adsCount ads, and each ad arrives separately
                                // in forNativeAd.
                                adLoader.loadAds(AdRequest.Builder().build(), adsCount)
                            }
                        }
                    }
                }
                13 -> {
                    val scannedItem = p1 as MusicItem
                    // Ids 13 and 14 are the same test: with no current song the comparison is
                    // against null, so only an item whose path is null matches.
                    return scannedItem.path == currentSong?.path
                }
                14 -> {
                    val scannedItem = p1 as MusicItem
                    return scannedItem.path == currentSong?.path
                }
                else -> {
                    // For ids outside 0 to 14, p1 is a menu action name; a name that matches no
                    // case does nothing.
                    val action = p1 as String
                    when (action) {
                        "playNow" -> {
                            currentSong?.let { music ->
                                songList?.let { songs ->
                                    viewModel.playSong(music, songs)
                                    // Playback starts with the current song and the full song list
                                    // as its queue, then the player screen opens; both steps are
                                    // skipped if either value is null.
                                    navController.navigate(R.id.songPlayerFragment, null, null)
                                }
                            }
                        }
                        "addToQueue" -> {
                            // addToQueue and playNext differ only in the view model call, and both
                            // need a context and a current song.
                            currentSong?.let { song ->
                                context?.let { viewModel.addToQueue(it, song) }
                            }
                        }
                        "playNext" -> {
                            currentSong?.let { song ->
                                context?.let { viewModel.enqueueNext(it, song) }
                            }
                        }
                        "setAsRingtone" -> {
                            currentSong?.let {
                                // The ringtone dialog gets the song under the key musicItem and is
                                // shown on the activity's fragment manager.
                                SetRingtoneDialogFragment().apply {
                                    arguments = Bundle().apply {
                                        putParcelable("musicItem", it)
                                    }
                                    show(host.requireActivity().supportFragmentManager, "dialog")
                                }
                            }
                        }
                        "addToPlaylist" -> {
                            currentSong?.let {
                                activity?.supportFragmentManager?.run {
                                    // PlaylistNameCallback2 in mode 0 becomes the dialog's
                                    // callback before show, so it is in place when the dialog
                                    // appears.
                                    val listener = PlaylistNameCallback2(host, it, 0)
                                    AddToPlayListDialogFragment().apply {
                                        callback = listener
                                        arguments = Bundle().apply {
                                            putParcelable(KEY_MUSIC_ITEM, it)
                                            putParcelable(KEY_ALBUM_ITEM, null)
                                            putParcelable(KEY_PLAYLIST_ITEM, null)
                                            // "single" marks that only the song key is filled; the
                                            // album and playlist keys are null.
                                            putString(KEY_TYPE, "single")
                                        }
                                        show(this@run, "addToPlaylist")
                                    }
                                }
                            }
                        }
                        "delete" -> {
                            // Deletion is refused with a toast when the player's current song has
                            // the same path; a song with no path does nothing.
                            currentSong?.path?.let { path ->
                                if (viewModel.musicPlayer?.currentSong?.path == path) {
                                    Toast.makeText(context, getString(R.string.the_song_is_playing), Toast.LENGTH_SHORT).show()
                                } else {
                                    when {
                                        // From API 29 a dialog is shown with SwitchInvoker(11) and
                                        // ActionLambda(path, host, 5) as its callbacks; older
                                        // versions call deleteFilePermanently directly, with
                                        // DeleteCompleteAction(host, 2) as its callback.
                                        Build.VERSION.SDK_INT >= 29 -> {
                                            context?.let {
                                                it.showDeletePermanentDialog(SwitchInvoker(11) as () -> Unit, ActionLambda(path, host, 5))
                                            }
                                        }
                                        else -> {
                                            context?.let {
                                                deleteFilePermanently(it, path, DeleteCompleteAction(host, 2) as () -> Unit)
                                            }
                                        }
                                    }
                                }
                            }
                            }
                        "changeCover" -> {
                            try {
                                val intent = Intent(
                                    Intent.ACTION_PICK,
                                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                )
                                // The picker is opened over external images, and its result goes
                                // to mediaPickerLauncher's handler.
                                mediaPickerLauncher.launch(intent)
                            } catch (e: Exception) {
                                // No picker available; the user is told so
                                host.getSafeContext()?.let {
                                    Toast.makeText(it, it.getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later), Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                        "trim" -> {
                            val context = host.getSafeContext()
                            if (context != null) {
                                val intent = Intent(context, AudioTrimmerActivity::class.java)
                                intent.putExtra("path", currentSong?.path)
                                // The trimmer gets the song path as the extra path, which is null
                                // when there is no current song, and playback is paused after the
                                // activity starts.
                                startActivity(intent)
                                viewModel.musicPlayer?.pauseMediaPlayer()
                            } else {
                                Log.e("setMenuActions", "Context is not available. Cannot perform action: $action")
                                Toast.makeText(
                                    host.context,
                                    getString(R.string.unable_to_perform_action_at_this_time_please_try_again_later),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }
        }

        // Every branch that does not return early ends here, so its result is Unit.
        return Unit
    }
}
