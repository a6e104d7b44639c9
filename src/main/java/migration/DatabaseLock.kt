package migration

import androidx.datastore.core.DataMigration
import datastore.DataStoreUpdater
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Runs data migrations under a lock.
 */
object DatabaseLock {

    /**
     * Applies each migration that asks for it, in order, in one update, then runs the clean-ups
     * of the applied ones. The first clean-up failure is thrown after all clean-ups ran, with the
     * later ones suppressed in it.
     */
    suspend fun runWithLock(lock: Mutex, migrations: List<Any?>, updater: DataStoreUpdater<Any?>) {
        lock.withLock {
            val cleanUps = mutableListOf<suspend () -> Unit>()
            updater.updateData { startingData ->
                var data = startingData
                for (item in migrations) {
                    @Suppress("UNCHECKED_CAST")
                    val migration = item as DataMigration<Any?>
                    if (migration.shouldMigrate(data)) {
                        cleanUps.add { migration.cleanUp() }
                        data = migration.migrate(data)
                    }
                }
                data
            }
            var failure: Throwable? = null
            for (cleanUp in cleanUps) {
                try {
                    cleanUp()
                } catch (e: Throwable) {
                    if (failure == null) failure = e else failure.addSuppressed(e)
                }
            }
            if (failure != null) throw failure
        }
    }
}
