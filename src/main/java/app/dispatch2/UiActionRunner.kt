/*
 * Runs one of many unrelated UI, ad, playlist, queue, video and permission actions through a
 * single one-argument callback, picked by the integer kind. Each instance captures two values
 * whose types depend on kind; invoke casts them and the call argument to those types, so whoever
 * builds the runner must pair kind with matching values. Several branches write shared state:
 * AdConfig.adConfig, the interstitials on AdManager, the shared prefs, and LiveData and fields
 * owned by the fragments and view models passed in. Other branches hand follow-up work to
 * ActionLambda, SwitchInvoker, DashboardAction or the fragments' launchers, chosen by the numbers
 * passed to them.
 */
package app.dispatch2

import android.app.Activity
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.TextView

import androidx.activity.result.IntentSenderRequest
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.ads.cg1
import com.google.android.gms.internal.ads.ff1
import com.google.android.material.tabs.TabLayout

import app.ads.AdLoader
import app.ads.AdManager
import musicplayer.mp3player.audioplayer.mp3.musicapp.databinding.FragmentQueueListBinding
import app.coroutines.CoroutineUtils
import app.logging.LogHelper
import app.startup.SwitchInvoker
import app.tasks.TaskTracker
import app.tasks.TrackedTask
import app.ui.ActionLambda
import app.ui.DashboardAction

import app.ui.callbacks.AddToPlayListDialogFragment
import app.ui.callbacks.AlbumFragment
import app.ui.callbacks.AlbumListFragment
import app.ui.callbacks.ArtistsFragment
import app.ui.callbacks.PlaylistAddAllObserver
import app.ui.callbacks.PlaylistFragment

import app.util.AnalyticsHelper
import app.util.ThemeResources
import app.util.getMediaIdForPath
import app.util.observeLiveData
import app.util.prefs
import app.util.showToast

import app.util.sequence.MenuActionFunction

import app.viewmodel.videosLoader
import app.viewmodel.VideosViewModel

import app.work.WorkTask

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

import kotlin.jvm.internal.Ref

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.DriveModeFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.HomeFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.ThemeItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.VideoItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

import org.json.JSONException

/** Callback that runs one of several UI actions, picked by [kind], with the captured [first] and [second] values. */
class UiActionRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {

    /**
     * Any kind outside 0 to 14 takes the else branch and is treated as a video permission result.
     * A value of the wrong type in first, second or p1 throws ClassCastException at the cast,
     * before the branch does its work.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 0 removes the runnable from the wrapped main handler's queue. The Throwable
            // argument may be null; it is cast but not otherwise used, so the removal happens
            // whether or not there was an error.
            0 -> {
                val mainHandler = first as MainHandler
                val runnable = second as Runnable
                // The cast still throws if p1 is not a Throwable or null, even though the value is
                // never read.
                p1 as Throwable?
                mainHandler.handler.removeCallbacks(runnable)
            }
            // Kind 1 releases the task's key from the tracker, whatever Throwable arrives.
            1 -> {
                val tracker = first as TaskTracker
                val task = second as TrackedTask
                p1 as Throwable?
                tracker.release(task.key)
            }
            // Kind 2 stores the configuration string for key on AdConfig and then runs the
            // callback, which therefore sees the new value.
            2 -> {
                val key = first as String
                @Suppress("UNCHECKED_CAST")
                val callback = second as () -> Unit
                p1 as Boolean?
                try {
                    // If configParser is null, the safe call stores null and the callback still
                    // runs. If getString throws JSONException, the assignment never happens:
                    // adConfig keeps its previous value, the callback and debug log are skipped,
                    // and only the error is logged.
                    app.adconfig.AdConfig.adConfig = app.adconfig.AdConfig.configParser?.getString(key)
                    callback.invoke()
                    Log.d("adConfig", "adConfig: " + app.adconfig.AdConfig.adConfig)
                } catch (e: JSONException) {
                    LogHelper.logError("JSONException: ", e.message, "adConfig")
                }
            }
            // Kind 3 handles a loaded splash interstitial. It publishes the ad on AdManager, logs
            // the load under the context's analytics instance and then attaches the ad's
            // callbacks.
            3 -> {
                val context = first as Context
                @Suppress("UNCHECKED_CAST")
                val callback = second as () -> Unit
                val interstitial = p1 as InterstitialAd
                AdManager.splashInterstitial = interstitial
                AnalyticsHelper.getInstance(context).logScreenView("SplashInt_loaded")
                // Each of the three callback objects gets the context, and the first also gets the
                // captured callback. Which action each performs depends on the number passed to
                // its class.
                AdLoader.setAdCallbacks(
                    interstitial,
                    ActionLambda(context, callback, 2),
                    MenuActionFunction(7),
                    WorkTask(4, context),
                )
            }
            // Kind 4 mirrors kind 3 for the playback interstitial. It differs in the analytics
            // name, the AdManager field and the numbers passed to the helper actions, and it logs
            // before storing the ad.
            4 -> {
                val activity = first as Activity
                @Suppress("UNCHECKED_CAST")
                val callback = second as () -> Unit
                val interstitial = p1 as InterstitialAd
                AnalyticsHelper.getInstance(activity).logScreenView("PlybpInt_loaded")
                AdManager.playbackInterstitial = interstitial
                AdLoader.setAdCallbacks(
                    interstitial,
                    ActionLambda(activity, callback, 3),
                    MenuActionFunction(8),
                    WorkTask(5, activity),
                )
            }
            5 -> {
                // Creates a playlist with the entered name, or reports an empty name.
                val dialog = first as AddToPlayListDialogFragment
                val context = second as Context
                val newPlaylistName = p1 as String
                Log.e("addPlayListFolder", "initViews: $newPlaylistName")
                // Only an empty string is rejected, so a name made only of spaces, such as "   ",
                // still creates a playlist.
                if (newPlaylistName.length > 0) {
                    val playListItem = PlayListItem(newPlaylistName, "", 0, null, null)
                    // The ActionLambda captures both the dialog and the new item, so the step that
                    // runs after loadPlaylist has both available.
                    dialog.getViewModel().loadPlaylist(playListItem, ActionLambda(dialog, playListItem, 4))
                } else {
                    val message = dialog.getString(R.string.playlist_name_must_not_be_empty)
                    // The toast uses the context captured in second, while the message text comes
                    // from the dialog's resources.
                    showToast(context, message)
                }
            }
            6 -> {
                // Adds the received songs to the playlist named by [second].
                val fragment = first as AlbumListFragment
                val playlistName = second as String
                @Suppress("UNCHECKED_CAST")
                val songs = p1 as List<MusicItem>
                Log.d("addNewItemToPlaylist", "musicList ${songs.size}")
                // context is null once the fragment is detached from its host. In that case the
                // received songs are dropped without adding or reporting anything.
                val ctx = fragment.context
                if (ctx != null) {
                    fragment.viewModel.addSongsToPlaylist(
                        ctx,
                        playlistName,
                        songs,
                        fragment.viewLifecycleOwner,
                        SwitchInvoker(9),
                    )
                }
            }
            // Kind 7 does the same as kind 6 for ArtistsFragment, with a different SwitchInvoker
            // number and no size log.
            7 -> {
                val fragment = first as ArtistsFragment
                val playlistName = second as String
                @Suppress("UNCHECKED_CAST")
                val songs = p1 as List<MusicItem>
                val ctx = fragment.context
                if (ctx != null) {
                    fragment.viewModel.addSongsToPlaylist(
                        ctx,
                        playlistName,
                        songs,
                        fragment.viewLifecycleOwner,
                        SwitchInvoker(12),
                    )
                }
            }
            8 -> {
                // first is only cast, so a wrong type still fails here, but the fragment itself is
                // not used.
                first as DriveModeFragment
                val activity = second as FragmentActivity
                val flag = p1 as Boolean
                if (flag) {
                    // When p1 is true, any exception from popBackStack is caught and passed to
                    // cg1.v, so a failed pop leaves the current screen in place.
                    try {
                        activity.supportFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        cg1.v("setObserver: ", e, "setObserver")
                    }
                }
            }
            // Kind 9 repeats kind 7 for AlbumFragment with its own SwitchInvoker number.
            9 -> {
                val fragment = first as AlbumFragment
                val playlistName = second as String
                @Suppress("UNCHECKED_CAST")
                val songs = p1 as List<MusicItem>
                val ctx = fragment.context
                if (ctx != null) {
                    fragment.viewModel.addSongsToPlaylist(
                        ctx,
                        playlistName,
                        songs,
                        fragment.viewLifecycleOwner,
                        SwitchInvoker(14),
                    )
                }
            }
            10 -> {
                // Restyles every tab: the selected one gets the theme background and a larger title,
                // the others the plain background, a smaller title and the Inter font.
                val themeRef = first as Ref.IntRef
                val fragment = second as HomeFragment
                p1 as ThemeItem?
                themeRef.element = prefs?.getInt("theme", 1) ?: 1
                val tabLayout = fragment.binding.M as TabLayout
                val count = tabLayout.tabCount
                if (count >= 0) {
                    var i = 0
                    while (true) {
                        // When no tab is selected, selectedTabPosition is -1, so no index matches
                        // and every tab gets the unselected style.
                        if (i == tabLayout.selectedTabPosition) {
                            val tab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                            val tv = tab?.customView?.findViewById<TextView>(R.id.tabTitle)
                            if (tv != null) {
                                tv.setBackgroundResource(
                                    ThemeResources.getTabBackgroundDrawable(themeRef.element),
                                )
                            }
                            // The selected tab is looked up again by position. This gives the same
                            // tab as above, so the background and the 20sp size land on one view.
                            val selectedTab = tabLayout.getTabAt(tabLayout.selectedTabPosition)
                            selectedTab?.customView?.findViewById<TextView>(R.id.tabTitle)?.textSize = 20.0f
                        } else {
                            val tab3 = tabLayout.getTabAt(i)
                            (tab3?.customView?.findViewById<TextView>(R.id.tabTitle))
                                ?.setBackgroundResource(R.drawable.custom_tab__un_selected_background_theme_1)
                            tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabTitle)?.textSize = 12.0f
                            // The Inter font is applied only to unselected tabs; the selected tab
                            // keeps whatever typeface it already has. When the fragment has no
                            // context, the font step is skipped and only the background and size
                            // change.
                            try {
                                val context = fragment.context
                                if (context != null) {
                                    val typeface = ResourcesCompat.getFont(context, R.font.inter)
                                    tabLayout.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tabTitle)
                                        ?.typeface = typeface
                                }
                            } catch (e: Exception) {
                                // The tab keeps its current typeface if the font can't be applied.
                            }
                        }
                        if (i == count) break
                        i++
                    }
                }
            }
            11 -> {
                // Inserts the selected songs that are not queued yet right after the given position.
                val fragment = first as PlaylistFragment
                @Suppress("UNCHECKED_CAST") val selectedSongs = second as List<MusicItem>
                // p1 is the position to insert after. For example, 3 makes the first new song land
                // at index 4, and -1 inserts at the front.
                val insertTarget = (p1 as Int) + 1
                @Suppress("UNCHECKED_CAST")
                val current = fragment.viewModel.songs.value as List<MusicItem>?
                val queue: ArrayList<MusicItem>? = current?.let { ArrayList(it) }
                // Each new song is inserted after the previously inserted one, so the selection
                // order is kept. Selecting A then B after position 3 leaves A at 4 and B at 5.
                var insertAt = insertTarget
                for (song in selectedSongs) {
                    // Songs count as already queued when their path matches, even if they are
                    // different objects. If the same song is selected twice, its first insert puts
                    // it in queue, so the second copy is skipped.
                    val isInQueue = queue?.any { existing ->
                        existing.path == song.path
                    } ?: false
                    if (!isInQueue && queue != null) {
                        // insertAt must stay within 0 and the queue size. That holds only while p1
                        // ranges from -1 to the last index of the current queue.
                        queue.add(insertAt++, song)
                        // After each insert, the LiveData and the player both receive the same
                        // mutable list.
                        fragment.viewModel.songs.postValue(queue)
                        fragment.viewModel.musicPlayer?.setSongList(queue)
                    }
                }
                // The count covers only the songs actually inserted, not ones skipped as already
                // queued. A count of 0 or 1 uses the singular label.
                val addedCount = insertAt - insertTarget
                // For example, if three songs are selected and one is already queued, addedCount
                // is 2 and the plural label is used.
                val countLabel = if (addedCount > 1) {
                    fragment.getString(R.string.songs)
                } else {
                    fragment.getString(R.string.song)
                }
                val ctx3 = fragment.context
                if (ctx3 != null) {
                    showToast(
                        ctx3,
                        addedCount.toString() + " "
                            + countLabel + fragment.getString(R.string.added_to_play_next),
                    )
                }
            }
            // Kind 12 subscribes a PlaylistAddAllObserver for this fragment and playlist name to
            // the given LiveData, tied to the view's lifecycle. A null source subscribes nothing.
            12 -> {
                val fragment = first as PlaylistFragment
                val playlistName = second as String
                val source = p1 as LiveData<*>?
                if (source != null) {
                    (source as LiveData<Any?>).observeLiveData(
                        fragment.viewLifecycleOwner,
                        PlaylistAddAllObserver(fragment, playlistName),
                    )
                }
            }
            13 -> {
                // Shows a copy of the new queue and its track count.
                val fragment = first as QueueListFragment
                val binding = second as FragmentQueueListBinding
                @Suppress("UNCHECKED_CAST")
                val source = p1 as List<MusicItem>
                val rebuilt = source.map { it.copy() }
                // The list kept on the fragment and submitted to the adapter is a new ArrayList,
                // not the source list.
                val queueCopy = ArrayList(rebuilt)
                fragment.queueItems = queueCopy
                fragment.adapter?.submitList(queueCopy)
                val queueItems = fragment.queueItems
                // For an empty queue the count text is not updated, so whatever count was shown
                // before stays on screen.
                if (queueItems != null && !queueItems.isEmpty()) {
                    (binding.tvTracksCount as TextView).text =
                        fragment.getString(R.string.tracks) +
                            " (" + fragment.queueItems?.size.toString() + ")"
                }
            }
            14 -> {
                // Renames the video to the entered name.
                val fragment = first as VideosListFragment
                val videoItem = second as VideoItem
                val newName = p1 as String
                Log.d("renameDialog", "showPopUpWindow: $newName")
                // The new path keeps the source's directory but always ends in ".mp4". For
                // example, /x/clip.mkv renamed to "trip" becomes /x/trip.mp4.
                fragment.tempFile = File(videoItem.path)
                val renamed = File(fragment.tempFile?.parent + "/" + newName + ".mp4")
                fragment.outputFile = renamed
                val sourceFile = fragment.tempFile
                if (sourceFile != null) {
                    if (Build.VERSION.SDK_INT < 29) {
                        // Below API 29 the file is copied to the new name and the rest is left to the action.
                        val dispatch = DashboardAction(fragment, renamed, sourceFile, 1)
                        // Both streams are closed by use even if the call inside throws. The
                        // result of ff1.m is what the DashboardAction receives.
                        FileInputStream(sourceFile).use { input ->
                            FileOutputStream(renamed).use { output ->
                                dispatch.invoke(ff1.m(input, output))
                            }
                        }
                    } else {
                        // From API 29 the display name is changed through MediaStore.
                        val path = sourceFile.absolutePath
                        // The MediaStore row is found by the file's absolute path, and its id is
                        // appended to the external video content URI. That URI is kept on the
                        // fragment as outputUri.
                        val mediaId = getMediaIdForPath(fragment.requireContext(), path)
                        val uri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri("external"), mediaId)
                        fragment.outputUri = uri
                        if (uri != null) {
                            try {
                                val resolver = fragment.requireActivity().contentResolver
                                val cv = ContentValues()
                                // The row is marked pending in one update. The next update sets
                                // the display name and clears the pending flag together.
                                cv.put(MediaStore.MediaColumns.IS_PENDING, 1)
                                resolver.update(uri, cv, null, null)
                                cv.clear()
                                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, renamed.name)
                                cv.put(MediaStore.MediaColumns.IS_PENDING, 0)
                                resolver.update(uri, cv, null, null)
                                // The in-memory item and the list are refreshed only after both
                                // updates return. If either update throws, the shown name stays as
                                // it was.
                                fragment.selectedVideo?.path = renamed.absolutePath
                                fragment.selectedVideo?.displayName = renamed.name
                                fragment.adapter?.notifyDataSetChanged()
                            } catch (e: Exception) {
                                Log.d("renameVideoFile", "securityException: $e")
                                // A RecoverableSecurityException carries a user action. Its intent
                                // sender is launched through writeLauncher so the user can grant
                                // access. The rename is not retried in this branch.
                                if (e is RecoverableSecurityException) {
                                    val intentSender = e.userAction.actionIntent.intentSender
                                    try {
                                        fragment.writeLauncher.launch(
                                            IntentSenderRequest.Builder(intentSender)
                                                .setFillInIntent(null)
                                                .setFlags(0, 0)
                                                .build(),
                                        )
                                    } catch (sendEx: Exception) {
                                        cg1.v("renameVideoFile: ", sendEx, "renameVideoFile")
                                    }
                                } else {
                                    // Ask the user for write access to the video.
                                    val ctx = fragment.requireActivity()
                                    // The URI is turned into a string and parsed back before the
                                    // permission check.
                                    val uriString = uri.toString()
                                    val uu = Uri.parse(uriString)
                                    // On API 29, an exception that is not a
                                    // RecoverableSecurityException is only logged, since the write
                                    // request exists only from API 30.
                                    if (Build.VERSION.SDK_INT >= 30) {
                                        Log.d("renameVideoFile", "requestVideoWritePermissions")
                                        // Outside an incoming binder call, these ids are the app's
                                        // own process and user. The check therefore asks whether
                                        // the app itself can already write to the video.
                                        val needPermission =
                                            ctx.checkUriPermission(
                                                uu,
                                                Binder.getCallingPid(),
                                                Binder.getCallingUid(),
                                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                                            ) != PackageManager.PERMISSION_GRANTED
                                        val permissionNeeded = ArrayList<Uri>()
                                        permissionNeeded.add(uu)
                                        if (needPermission) {
                                            // createWriteRequest builds a PendingIntent that asks
                                            // the user to allow writes to the listed URIs. Its
                                            // result arrives at the activity with request code 55.
                                            val pendingIntent =
                                                MediaStore.createWriteRequest(
                                                    ctx.contentResolver,
                                                    permissionNeeded,
                                                )
                                            try {
                                                ctx.startIntentSenderForResult(
                                                    pendingIntent.intentSender,
                                                    55,
                                                    null,
                                                    0,
                                                    0,
                                                    0,
                                                )
                                            } catch (ex: IntentSender.SendIntentException) {
                                                // If the request cannot be sent, the stack trace is
                                                // printed and the video keeps its old name.
                                                ex.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                // Video permission result: records the first grant or denial and loads the videos when granted.
                val activity = first as FragmentActivity
                val viewModel = second as VideosViewModel
                // Null here throws rather than counting as a denial, because the cast is to a
                // non-null Boolean.
                if (p1 as Boolean) {
                    val allowPrefs = prefs
                    // The analytics event is logged only the first time a grant is recorded. If
                    // prefs is null, nothing is stored, so the event is logged on every grant.
                    if (allowPrefs == null || !allowPrefs.getBoolean("Fo_VideoPermission_allow", false)) {
                        prefs?.edit()?.putBoolean("Fo_VideoPermission_allow", true)?.apply()
                        AnalyticsHelper.getInstance(activity).logScreenView("Fo_VideoPermission_allow")
                    }
                    // Videos load only on a grant, inside the view model's coroutine scope.
                    CoroutineUtils.launch(viewModel) { videosLoader(viewModel) }
                    // The video list observes this flag: once it is true, a new list screen takes
                    // the loaded lists instead of loading them again.
                    viewModel.permissionLiveData.postValue(true)
                } else {
                    val denyPrefs = prefs
                    // The denial is recorded and logged once, on the same terms as the grant. No
                    // loading starts and permissionLiveData is left unchanged.
                    if (denyPrefs == null || !denyPrefs.getBoolean("Fo_VideoPermission_deny", false)) {
                        prefs?.edit()?.putBoolean("Fo_VideoPermission_deny", true)?.apply()
                        AnalyticsHelper.getInstance(activity).logScreenView("Fo_VideoPermission_deny")
                    }
                }
            }
        }
    }
}
