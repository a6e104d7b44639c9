/*
 * Packs several unrelated UI callbacks into one no-argument function object: the constructor
 * captures two untyped values and an integer selector, and invoke casts both values to the types
 * the chosen branch expects before running it. The branches cover saving a chosen language,
 * requesting ads and handling ad dismissal, returning a playlist name from a dialog, opening a
 * playlist, starting playback, a ringtone dialog action, deleting a playlist name through the view
 * model, and deleting an audio file from MediaStore for one of five fragments. Every delete branch
 * follows the same path: turn the path into a media id, try a direct ContentResolver delete, and
 * if that throws, build a system confirmation request and hand it to the fragment's launcher. A
 * mismatch between id and the captured values shows up only when invoke runs, not when the object
 * is built.
 */
package app.ui

import android.app.Activity
import android.app.Dialog
import android.app.RecoverableSecurityException
import android.content.ContentUris
import android.content.Context
import android.content.IntentSender
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.activity.result.IntentSenderRequest

import app.ads.AdPlacement
import app.adconfig.AdConfig
import app.ads.AdLoader
import app.ads.AdManager
import app.coroutines.CoroutineUtils
import app.ui.callbacks.AddToPlayListDialogFragment
import app.ui.callbacks.PlayListActions
import app.ui.callbacks.PlaylistFragment
import app.ui.callbacks.AllSongsFragment
import app.util.getMediaIdForPath
import app.util.navigateToPlaylist
import app.util.showToast
import app.viewmodel.MusicViewModel
import app.viewmodel.deletePlayListName
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.LanguageActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.QueueListFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import musicplayer.mp3player.audioplayer.mp3.musicapp.roomDB.entity.PlayListItem

// Shared callback; [id] selects which action runs with the two captured values.
class ActionLambda(val first: Any?, val second: Any?, val id: Int) :
    () -> Unit {
    /**
     * Runs exactly one branch per call and keeps no state of its own between calls, so the same
     * instance can be invoked more than once.
     */
    override fun invoke() {
        when(id) {
            0 -> {
                // The Ref.ObjectRef is read at invoke time, so the language saved is whatever was
                // last stored in element, not the value it held when this object was built.
                val (self, selectedLanguage) = first as LanguageActivity to second as Ref.ObjectRef<*>
                self.saveLanguageAndStart(selectedLanguage.element as String)
            }
            1 -> {
                // The cast to (Boolean) -> Unit checks only that the value is a one-argument
                // function, so a callback with a different parameter type would fail only when it
                // is actually called.
                val (placement, callBack) = first as AdPlacement to second as (Boolean) -> Unit
                Log.d("getConfig", "getConfig: ${AdConfig.configParser}")
                AdConfig.requestAd(placement, callBack)
            }
            2 -> {
                val (self,callBack) = first as Context to second as () -> Unit
                // The cached splash ad is cleared before the caller's callback runs, so that
                // callback already sees no splash interstitial; AdManager's own dismiss listener
                // runs last.
                AdLoader.onAdDismissed(self)
                AdManager.splashInterstitial = null
                callBack.invoke()
                AdManager.onSplashInterstitialDismiss.invoke()
            }
            3 -> {
                val (self,callBack) = first as Activity to second as () -> Unit
                // Same as the splash case but for the regular interstitial, and with no extra
                // listener after the callback.
                AdLoader.onAdDismissed(self)
                AdManager.interstitialAd = null
                callBack.invoke()
            }
            //------------------------------------------- AddToPlayListDialogFragment
            4 -> {
                // The name goes to the callback only if one is set, and before the dialog is dismissed.
                val (self, it) = first as AddToPlayListDialogFragment to second as PlayListItem
                self.callback?.onPlaylistNameEntered(it.name)
                self.dismiss()
            }
            //------------------------------------------- AllSongsFragment
            5 -> {
                // Here the file path comes first and the fragment second, the reverse of the order
                // used by branches 4, 6 and 9.
                val (it1, self) = first as String to second as AllSongsFragment
                Log.d("deleteFile", "it1: $it1")
                // A detached fragment has a null context, so no deletion is tried and nothing is
                // posted or shown.
                self.context?.let {
                    val media_id = getMediaIdForPath(it, it1)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        media_id
                    )
                    // Built before the try so that the catch block can pass the same URI to
                    // createDeleteRequest.
                    val idsToDelete  = listOf( uri,)
                    try {
                        // A null activity leaves rowDeleted null, which is handled like a delete
                        // that removed nothing: no event and no toast.
                        val rowDeleted = self.activity?.contentResolver?.delete(uri, null, null)
                        if (rowDeleted != null) {
                            // Only exactly one removed row counts as success; a result of 0,
                            // meaning nothing matched the id, ends without any message.
                            if (rowDeleted==1){
                                // postValue hands the item to LiveData observers on the main
                                // thread; the item posted is the fragment's currentSong, not one
                                // looked up from it1, so currentSong must already be the song
                                // being deleted.
                                self.viewModel.getDeletedSong().postValue(self.currentSong)
                                self.context
                                    ?.let {
                                        showToast(it,self.getString(R.string.deleted_successfully))
                                    }
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("deleteFile", "Exception: $e")
                        // Deleting directly failed, so ask the user to confirm the deletion
                        var pendingIntent: IntentSender? = null
                        // On Android 11 and later a delete request is built for the URI whatever
                        // the type of the caught exception.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            self.activity?.contentResolver?.let {
                                pendingIntent = MediaStore.createDeleteRequest(it, idsToDelete).intentSender
                            }
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // On Android 10 only a RecoverableSecurityException carries a user
                            // action; any other exception leaves pendingIntent null.
                            val recoverableSecurityException = e as? RecoverableSecurityException
                            pendingIntent = recoverableSecurityException?.userAction?.actionIntent?.intentSender
                        }
                        // Below Android 10, or when no intent sender was found, the failure ends
                        // with only the log line; otherwise the system dialog is shown and its
                        // result goes to permissionLauncher's callback.
                        pendingIntent?.let { intentSender ->
                            self.permissionLauncher.launch(
                                IntentSenderRequest.Builder(intentSender).build()
                            )
                        }
                    }
                }
            }
            6 -> {
                val (self, it) = first as AllSongsFragment to second as MusicItem
                // The ad flag is set before playback starts, so anything playAndOpenPlayer
                // triggers already sees the ad as dismissed.
                AdManager.adDismissed = true
                AllSongsFragment.playAndOpenPlayer(self, it)
            }
            //------------------------------------------- FavoriteFragment

            7 -> {
                // Same delete flow as for AllSongsFragment, but it posts selectedItem and sends
                // the confirmation request to activityLauncher.
                val (it1, self) = first as String to second as FavoriteFragment
                Log.d("deleteFile", "it1: $it1")
                self.context?.let{
                    val media_id = getMediaIdForPath(it, it1)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        media_id
                    )
                    val idsToDelete  = listOf( uri,)
                    try {
                        // As above, a null activity or a result other than 1 ends quietly without
                        // posting or showing a toast.
                        val rowDeleted = self.activity?.contentResolver?.delete(uri, null, null)
                        if (rowDeleted != null) {
                            if (rowDeleted==1){
                                Log.d("deleteFile", "deletePhotoFromExternalStorage $rowDeleted")
                                self.viewModel.getDeletedSong()
                                    .postValue(self.selectedItem)
                                val context = self.context
                                Toast.makeText(
                                    context,
                                    self.context?.getString(R.string.deleted_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("deleteFile", "Exception: $e")
                        var pendingIntent: IntentSender? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            self.activity?.contentResolver?.let {
                                pendingIntent = MediaStore.createDeleteRequest(it, idsToDelete).intentSender
                            }
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val recoverableSecurityException = e as? RecoverableSecurityException
                            pendingIntent = recoverableSecurityException?.userAction?.actionIntent?.intentSender
                        }
                        pendingIntent?.let { intentSender ->
                            self.activityLauncher.launch(
                                IntentSenderRequest.Builder(intentSender).build()
                            )
                        }
                    }
                }
            }
            //------------------------------------------- PlayListDisplayFragment
            8 -> {
                // Same delete flow, but for PlayListDisplayFragment; it posts selectedSong, also
                // removes that song from favourites, and uses secondLauncher for the confirmation
                // request.
                val (it1, self) = first as String to second as PlayListDisplayFragment
                Log.d("deleteFile", "it1: $it1")
                self.context?.let {
                    val media_id = getMediaIdForPath(it, it1)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        media_id
                    )
                    val idsToDelete  = listOf( uri,)
                    try {
                        val rowDeleted = self.activity?.contentResolver?.delete(uri, null, null)
                        if (rowDeleted != null) {
                            if (rowDeleted==1){
                                Log.d("deleteFile", "deletePhotoFromExternalStorage $rowDeleted")
                                self.viewModel.getDeletedSong()
                                    .postValue(self.selectedSong)
                                // The favourites removal is skipped when selectedSong is null,
                                // while the post above still sends null; PlayListActions with id 8
                                // is the callback for that removal.
                                self.selectedSong?.let { song ->
                                    self.viewModel.removeFavourite(song, PlayListActions(self, 8))
                                }
                                Toast.makeText(
                                    self.context,
                                    self.getString(R.string.deleted_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("deleteFile", "Exception: $e")
                        var pendingIntent: IntentSender? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            self.activity?.contentResolver?.let {
                                pendingIntent = MediaStore.createDeleteRequest(it, idsToDelete).intentSender
                            }
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val recoverableSecurityException = e as? RecoverableSecurityException
                            pendingIntent = recoverableSecurityException?.userAction?.actionIntent?.intentSender
                        }
                        // The confirmation result for this fragment is delivered through
                        // secondLauncher rather than activityLauncher.
                        pendingIntent?.let { intentSender ->
                            self.secondLauncher.launch(
                                IntentSenderRequest.Builder(intentSender).build()
                            )
                        }
                    }
                }
            }
            //------------------------------------------- PlaylistFragment
            9 -> {
                val (self, it) = first as PlaylistFragment to second as PlayListItem
                // Navigation happens only while the fragment is attached to an activity; otherwise
                // the tap does nothing.
                self.activity?.let { activity ->
                    navigateToPlaylist(activity, it)
                }
            }
            //------------------------------------------- QueueListFragment

            10 -> {
                // Same delete flow for QueueListFragment, posting currentItem and launching the
                // confirmation request through activityLauncher.
                val (it1, self) = first as String to second as QueueListFragment
                Log.d("deleteFile", "it1: $it1")
                self.context?.let {
                    val media_id = getMediaIdForPath(it, it1)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        media_id
                    )
                    val idsToDelete  = listOf( uri,)
                    try {
                        val rowDeleted = self.activity?.contentResolver?.delete(uri, null, null)
                        if (rowDeleted != null) {
                            if (rowDeleted==1){
                                self.viewModel.getDeletedSong()
                                    .postValue(self.currentItem)
                                self.context
                                    ?.let {
                                        showToast(it,self.getString(R.string.deleted_successfully))
                                    }
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("deleteFile", "Exception: $e")
                        var pendingIntent: IntentSender? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            self.activity?.contentResolver?.let {
                                pendingIntent = MediaStore.createDeleteRequest(it, idsToDelete).intentSender
                            }
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val recoverableSecurityException = e as? RecoverableSecurityException
                            pendingIntent = recoverableSecurityException?.userAction?.actionIntent?.intentSender
                        }
                        pendingIntent?.let { intentSender ->
                            self.activityLauncher.launch(
                                IntentSenderRequest.Builder(intentSender).build()
                            )
                        }
                    }
                }
            }
            //------------------------------------------- SongsDisplayFragment

            11 -> {
                // Same delete flow for SongsDisplayFragment, posting currentItem and launching the
                // confirmation request through activityLauncher.
                val (it1, self) = first as String to second as SongsDisplayFragment
                Log.d("deleteFile", "it1: $it1")
                self.context?.let {
                    val media_id = getMediaIdForPath(it, it1)
                    val uri = ContentUris.withAppendedId(
                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL),
                        media_id
                    )
                    val idsToDelete  = listOf( uri,)
                    try {
                        val rowDeleted = self.activity?.contentResolver?.delete(uri, null, null)
                        if (rowDeleted != null) {
                            if (rowDeleted==1){
                                Log.d("deleteFile", "deletePhotoFromExternalStorage $rowDeleted")

                                self.viewModel.getDeletedSong()
                                    .postValue(self.currentItem)

                                Toast.makeText(
                                    self.context,
                                    self.getString(R.string.deleted_successfully),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("deleteFile", "Exception: $e")
                        var pendingIntent: IntentSender? = null
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            self.activity?.contentResolver?.let {
                                pendingIntent = MediaStore.createDeleteRequest(it, idsToDelete).intentSender
                            }
                        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val recoverableSecurityException = e as? RecoverableSecurityException
                            pendingIntent = recoverableSecurityException?.userAction?.actionIntent?.intentSender
                        }
                        pendingIntent?.let { intentSender ->
                            self.activityLauncher.launch(
                                IntentSenderRequest.Builder(intentSender).build()
                            )
                        }
                    }
                }
            }
            12 -> {
                val (self, dialog) = first as (String) -> Unit to second as Dialog
                // The handler gets the action name while the dialog is still showing, and the
                // dialog closes only after the handler returns.
                self.invoke("setAsRingtone")
                dialog.dismiss()
            }
            else -> {
                // Every other id runs PlayListNameDeleter for the name in second through
                // CoroutineUtils.launch on the view model.
                val (self, it) = first as MusicViewModel to second as String
                // The playlist name is passed unchanged; deletePlayListName runs inside the block
                // that CoroutineUtils.launch starts for the view model.
                CoroutineUtils.launch(self) { deletePlayListName(it) }
            }
        }
    }
}
