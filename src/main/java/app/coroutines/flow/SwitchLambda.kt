/*
 * Runs one of several small tasks, chosen by kind, with payload holding that task's state and p1
 * and p2 as its arguments. Kind 0 is one fold step over a coroutine context and checks that
 * emissions stay inside the collecting coroutine. Kind 1 stores a language code in a shared
 * reference. Kinds 2 to 6 re-sort a fragment's song lists, and any other kind gathers songs
 * modified after a given date. The file-level suppression is what lets the code refer to
 * ScopeCoroutine, which kotlinx.coroutines keeps internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines.flow

import app.util.LiveDataFactory
import app.ui.callbacks.AllSongsFragment
import app.ui.callbacks.DeleteSongsAction
import app.ui.callbacks.FavoriteDeleteCallback
import app.ui.callbacks.PlayListActions
import app.ui.callbacks.SongsDeleteCallback
import app.ui.callbacks.VideosListFragmentHandler
import app.util.MediaLoader
import app.util.formatDate
import app.util.sortMusicList
import app.viewmodel.MusicViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.LanguageActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.FavoriteFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.PlayListDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.SongsDisplayFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosListFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.LanguageModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * kind is fixed at construction, so an instance always runs the same branch; payload must have the
 * type that branch casts it to, or invoke throws ClassCastException.
 */
class SwitchLambda(private val kind: Int, private val payload: Any?) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                // Counts matching context elements; the emitting job must descend from the collecting job.
                val ctx = payload as CoroutineContext
                // p1 is the running count of the fold and p2 is the current element of the
                // emitting context.
                val acc = p1 as Int
                val element = p2 as CoroutineContext.Element
                val key = element.key
                // ctx is the collecting context, holding its elements by key, for comparison with the
                // emitting context.
                val oldEl = ctx[key]
                // Jobs are not compared by identity, because the emitter may run inside scoping
                // coroutines of the collector; instead the emitting Job is walked up toward the
                // collecting one.
                if (key == Job) {
                    val collected = oldEl as Job?
                    var current: Job? = element as Job?
                    while (true) {
                        if (current == null) {
                            current = null
                            break
                        }
                        if (current === collected) break
                        // The walk climbs only through ScopeCoroutine parents, and a Job started
                        // by launch or async is not one, so an emission from inside such a Job
                        // stops the walk there.
                        if (current !is ScopeCoroutine<*>) break
                        current = current.parent
                    }
                    // Example: with collecting Job C, an emission from a withContext block inside
                    // C climbs from that ScopeCoroutine to its parent C and passes; an emission
                    // from a launched child L stops at L and throws.
                    if (current !== collected) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $current, expected child of $collected.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // The Job is counted only when the collecting context has one; when that
                    // context has none, reaching this line means the walk ended at null, and the
                    // count stays unchanged.
                    if (collected != null) acc + 1 else acc
                } else {
                    // Every other element must be the very same instance. A mismatch returns
                    // Int.MIN_VALUE, which leaves the total so far below any element count that
                    // later +1 steps cannot bring it back into range.
                    if (element === oldEl) acc + 1 else Int.MIN_VALUE
                }
            }
            1 -> {
                // The ref belongs to whoever built this lambda and reads the code written here; p2
                // is not used.
                val currentDest = payload as Ref.ObjectRef<String?>
                val langModel = p1 as LanguageModel
                currentDest.element = langModel.langCode
                Unit
            }
            2 -> {
                val display = payload as AllSongsFragment
                val index = p1 as Int
                val position = p2 as Int
                // p1 and p2 go to sortMusicList as its first two arguments; the list is read from
                // LiveData at call time, and nothing is sorted while it is null.
                val songs = display.viewModel.songs.value
                if (songs != null) {
                    sortMusicList(index, position, songs, DeleteSongsAction(songs, display) as () -> Unit)
                }
                Unit
            }
            3 -> {
                val display = payload as FavoriteFragment
                val sortingInd = p1 as Int
                val sortIndexS = p2 as Int
                val songs = display.viewModel.songs.value
                if (songs != null) {
                    sortMusicList(sortingInd, sortIndexS, songs, FavoriteDeleteCallback(display, 1) as () -> Unit)
                }
                Unit
            }
            4 -> {
                val display = payload as PlayListDisplayFragment
                val sortingInd = p1 as Int
                val sortIndexS = p2 as Int
                // The fragment's own list and the view model's list are sorted separately, each
                // with its own callback; a null list is skipped.
                display.songs?.let {
                    sortMusicList(sortingInd, sortIndexS, it, PlayListActions(display, 4) as () -> Unit)
                }
                val songs = display.viewModel.songs.value
                if (songs != null) {
                    sortMusicList(sortingInd, sortIndexS, songs, LiveDataFactory(16) as () -> Unit)
                }
                Unit
            }
            5 -> {
                val display = payload as SongsDisplayFragment
                val sortingInd = p1 as Int
                val sortIndexS = p2 as Int
                display.songs?.let {
                    sortMusicList(sortingInd, sortIndexS, it, SongsDeleteCallback(display, 2) as () -> Unit)
                }
                val songs = display.viewModel.songs.value
                if (songs != null) {
                    sortMusicList(sortingInd, sortIndexS, songs, LiveDataFactory(24) as () -> Unit)
                }
                Unit
            }
            6 -> {
                val display = payload as VideosListFragment
                val sortingInd = p1 as Int
                val sortIndexS = p2 as Int
                // Unlike kinds 2 to 5, this kind takes the list from songViewModel.
                val songs = display.songViewModel.songs.value
                songs?.let {
                    sortMusicList(sortingInd, sortIndexS, songs, VideosListFragmentHandler(display, 2) as () -> Unit)
                }
                Unit
            }
            else -> {
                // Collects the songs modified after the given date.
                val destinationList = payload as ArrayList<MusicItem>
                val oldDate = p1 as String
                // When the loader's list is null, destinationList is left unchanged; p2 is not
                // used.
                val musicItemList = MediaLoader.musicItems as List<MusicItem>?
                musicItemList?.forEach { it ->
                    try {
                        // dateModified is rendered in the same pattern used to parse both strings
                        // below, so the two can be compared as instants.
                        val date = formatDate(
                            "dd-MM-yyyy HH:mm:ss",
                            it.dateModified
                        )
                        // A new formatter is built for each item, with the default locale, and
                        // oldDate is parsed again for every item.
                        val simpleDateFormat =
                            SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                        // A ParseException, or any exception from formatDate, skips only the
                        // current item; if oldDate is malformed, no item is added.
                        try {
                            val oldInstant: Date? = simpleDateFormat.parse(oldDate)
                            val newInstant: Date? = simpleDateFormat.parse(date)
                            // after is strict, so an item whose time equals oldDate is left out,
                            // and so is any item whose parse result is null.
                            if (newInstant?.after(oldInstant) == true) {
                                destinationList.add(it)
                            }
                        } catch (_: ParseException) {
                        }
                    } catch (ignore: Exception) {
                    }
                }
                Unit
            }
        }
    }
}
