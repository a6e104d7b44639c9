package datastore

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.jvm.internal.Ref

/**
 * A class that is used to perform single atomic updates to the data.
 */
class DataStoreUpdater<T>(
    /** The mutex to prevent more than one write operation at one time.  */
    private val mutex: Mutex,
    /** The state that tracks if the update is no longer valid.  */
    private val initialized: Ref.BooleanRef,
    /** The state that tracks the current data.  */
    private val dataState: Ref.ObjectRef<T>,
    /** Listener to perform actions when there is a data update.  */
    private val listener: DataStoreListener<T>) {

    suspend fun updateData(transform: suspend (T) -> T): T {
        mutex.withLock {
            // Checked inside the lock, so no update slips past once initialized is set.
            check(!initialized.element) {
                "InitializerApi.updateData should not be called after initialization is complete."
            }
            val newData = transform(dataState.element)
            // Listener fires only on an equals change and before storing; if onUpdate throws, the
            // old state stays.
            if (newData != dataState.element) {
                listener.onUpdate(newData)
                dataState.element = newData
            }
            return dataState.element
        }
    }
}
