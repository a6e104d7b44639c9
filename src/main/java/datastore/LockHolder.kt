package datastore

import kotlinx.coroutines.sync.Mutex

/**
 * The lock that migrations and initialization run under.
 */
object LockHolder {
    val lock = Mutex()
}
