/*
 * Builds a column projection and runs VideoQueryCoroutine on the IO dispatcher with the
 * repository, that projection and "_id DESC", then returns its result.
 */
package app.viewmodel

import app.filewatch.VideoQueryCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun VideosViewModel.videoQueryLoop(): Any? {
    val videoQueryClass = repository
    
    // The last column name comes from the repository, cast to String.
    val projection = arrayOf("_id", "_data", "width", "height", "_display_name", "date_modified", "_size", "date_modified",
        "duration", videoQueryClass.displayNameColumn as String)
    
    return withContext(CoroutineScope(Dispatchers.IO).coroutineContext,
        VideoQueryCoroutine(videoQueryClass, projection, "_id DESC", null) as suspend CoroutineScope.() -> Any?)
}
