/*
 * Forwards a back event to the dispatcher's callbacks. Mode 0 starts a gesture: it clears any
 * active callback, then records and notifies the last enabled one. Any other mode reports progress
 * to the recorded callback, or to the last enabled one if none is recorded.
 */
package app.core

import androidx.activity.BackEventCompat as BackEvent
import androidx.activity.OnBackPressedDispatcher as BackDispatcher

class BackEventLambda(
    private val dispatcher: BackDispatcher,
    private val mode: Int,
) : (BackEvent) -> Unit {
    fun dispatch(backEvent: BackEvent) {
        when (mode) {
            0 -> {
                val callback = dispatcher.backCallbacks.findLast { it.isEnabled }
                // Clear any active back callback before dispatching on back started
                if (dispatcher.currentBackCallback != null) dispatcher.clearActiveBackCallback()
                // Recording the callback lets later progress events reach it even after enabled
                // flags change.
                dispatcher.currentBackCallback = callback
                callback?.onBackStarted(backEvent)
            }
            else -> {
                val callback = dispatcher.currentBackCallback
                    ?: dispatcher.backCallbacks.findLast { it.isEnabled }
                callback?.onBackProgressed(backEvent)
            }
        }
    }

    override fun invoke(backEvent: BackEvent) {
        dispatch(backEvent)
    }
}
