/*
 * Starts the video query as a child coroutine, waits for it, then posts the repository's folder
 * items and the video list to their LiveData.
 */
package app.viewmodel

import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FolderItem
import app.logging.LogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

suspend fun CoroutineScope.videosLoader(viewModel: VideosViewModel) {
    val videosImpl: Deferred<Any?> = async { viewModel.videoQueryLoop() }
    // The join makes folders post only after the query has finished.
    videosImpl.join()
    viewModel.foldersLiveData.postValue(viewModel.repository.items as ArrayList<FolderItem>)
    val videosList = videosImpl.await() as List<*>
    LogHelper.log("getVideos: ", videosList.size, "videosList")
    viewModel.videosLiveData.postValue(videosList)
}
