/*
 * For each item, calls shouldAdd; when true, appends a placeholderContinuation reference to tasks
 * and reassigns data, which is returned.
 */
package datastore

import androidx.datastore.core.DataMigration as StringFormatter

suspend fun ItemAddLoop(initialList: List<Any?>, tasks: MutableList<Any?>, startingData: Any?): Any? {
    var data = startingData
    for (item in initialList) {
        StringFormatter.shouldAdd(item)
        // The check runs on a null target and always throws.
        val shouldAdd: Boolean = throw NullPointerException()
        if (shouldAdd) {
            tasks.add(::placeholderContinuation)
            data = throw NullPointerException()
        }
    }
    // An empty initialList returns startingData unchanged.
    return data
}
