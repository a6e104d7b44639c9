/*
 * Awaits five deferred counts and posts each one into the view model's matching holder, in a fixed
 * order.
 */
package app.viewmodel

import kotlinx.coroutines.Deferred

suspend fun MusicViewModel.publishCounts(
    imageCountFlow: Deferred<Int>,
    videoCountFlow: Deferred<Int>,
    audioCountFlow: Deferred<Int>,
    documentCountFlow: Deferred<Int>,
    otherCountFlow: Deferred<Int>) {
    // Each await runs in turn, so a slow image count holds back every later post.
    _imageCount.postValue(imageCountFlow.await())
    _videoCount.postValue(videoCountFlow.await())
    _audioCount.postValue(audioCountFlow.await())
    _documentCount.postValue(documentCountFlow.await())
    _otherCount.postValue(otherCountFlow.await())
}
