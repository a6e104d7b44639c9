package datastore

/**
 * Told about each new value that an update stores, before it is stored.
 */
fun interface DataStoreListener<T> {
    suspend fun onUpdate(value: T)
}
