/*
 * Runs the migrations and updater under LockHolder's lock.
 */
package datastore

import migration.DatabaseLock

suspend fun DataStoreInitTask(migrations: List<Any?>, updater: DataStoreUpdater<Any?>) {
    DatabaseLock.runWithLock(LockHolder.lock, migrations,updater)
}
