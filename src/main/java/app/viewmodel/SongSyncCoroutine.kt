/*
 * Reconciles a scanned song list with the songs stored through PlaylistRepository's musicItemDao,
 * matching them by path. With no stored list, every scanned song is inserted. Otherwise, new paths
 * are inserted, matched paths are updated after their stored favourite flag is carried over, and
 * stored paths missing from the scan are deleted. onComplete runs after either path, and each
 * repository access first creates the shared instance if it is null.
 */
package app.viewmodel

import app.music.playlist.PlaylistRepository
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

suspend fun syncSongs(songs: List<MusicItem>, onComplete: () -> Unit) {
    val existingSongs = loadExistingSongs()

    // Only null triggers the bulk insert. An empty stored list falls through to the diff below,
    // where every scanned song ends up in songsToAdd.
    if (existingSongs == null) {
        android.util.Log.d(
            "updateSongsInDatabase",
            "new songs: " + songs.size
        )
        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }
        val repo = PlaylistRepository.instance
        repo?.musicItemDao?.insertAll(songs.toMutableList())
        onComplete.invoke()
        return
    }

    // Keyed by path: if two stored songs share a path, the later one wins, and a null path is a
    // usable key.
    val existingSongsMap = LinkedHashMap<String?, MusicItem>()
    val iterator: Iterator<MusicItem> = existingSongs.iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        existingSongsMap[next.path] = next
    }

    android.util.Log.d(
        "updateSongsInDatabase", "existingSongsMap: " +
                existingSongsMap.size
    )

    val songsToAdd = ArrayList<MusicItem>()
    for (obj in songs) {
        if (!existingSongsMap.containsKey(obj.path)) {
            songsToAdd.add(obj)
        }
    }
    android.util.Log.d(
        "updateSongsInDatabase", "songsToAdd: " +
                songsToAdd.size
    )

    val songsToUpdate = ArrayList<MusicItem>()
    val iterator2 = songs.iterator()
    while (iterator2.hasNext()) {
        val next2 = iterator2.next()
        if (existingSongsMap.containsKey(next2.path)) {
            songsToUpdate.add(next2)
        }
    }

    android.util.Log.d(
        "updateSongsInDatabase", "songsToUpdate: " + songsToUpdate.size
    )

    // Songs already stored keep their favourite flag when their data changed
    for (song in songsToUpdate) {
        val oldSong = existingSongsMap[song.path]

        android.util.Log.d(
            "updateSongsInDatabase",
            "oldSong: " +
                    oldSong?.isFavourite
        )

        // This compares with MusicItem equality, so an equal song keeps its own flag. For example,
        // a stored song with isFavourite true and a changed scanned copy with false is written
        // back as true.
        if (oldSong != null && oldSong != song) {
            android.util.Log.d(
                "updateSongsInDatabase", "oldSong: " +
                        oldSong.isFavourite
            )
            song.isFavourite = oldSong.isFavourite

            android.util.Log.d(
                "updateSongsInDatabase", "oldSong: " +
                        song.isFavourite
            )
        }
    }

    val songsToRemove = ArrayList<MusicItem>()

    val iterator3 = existingSongs.iterator()
    while (iterator3.hasNext()) {
        val oldSong2 = iterator3.next()

        val list2 = ArrayList<String?>()

        val audioFiles = songs
        for (obj4 in audioFiles) {
            list2.add(obj4.path)
        }

        // A stored song is removed only when no scanned song has exactly the same path.
        if (!list2.contains(oldSong2.path)) {
            songsToRemove.add(oldSong2)
        }
    }

    if (PlaylistRepository.instance == null) {
        PlaylistRepository.instance = PlaylistRepository()
    }

    val repo2: PlaylistRepository? = PlaylistRepository.instance
    // Inserts, updates and deletes touch separate paths: new ones, stored-and-scanned ones, and
    // stored-only ones. Their order therefore does not change which rows are affected.
    repo2?.musicItemDao?.insertAll(songsToAdd.toMutableList())

    val iterator4 = songsToUpdate.iterator()
    while (iterator4.hasNext()) {
        val updatedSong: MusicItem = iterator4.next()

        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }

        val repo4: PlaylistRepository? = PlaylistRepository.instance
        repo4?.updateMusicItem(updatedSong)
    }

    val iterator5 = songsToRemove.iterator()
    while (iterator5.hasNext()) {
        val oldSong3: MusicItem = iterator5.next()

        if (PlaylistRepository.instance == null) {
            PlaylistRepository.instance = PlaylistRepository()
        }

        val repo3: PlaylistRepository? = PlaylistRepository.instance
        repo3?.musicItemDao?.deleteMusicItem(oldSong3)
    }

    // This is reached even when the repository or its DAO was null and the safe calls above were
    // skipped.
    onComplete.invoke()
}

private fun loadExistingSongs(): List<MusicItem>? {
    if (PlaylistRepository.instance == null) {
        PlaylistRepository.instance = PlaylistRepository()
    }

    val repo: PlaylistRepository? = PlaylistRepository.instance
    return repo?.musicItemDao?.getAllSongs()
}
