/*
 * When invoked, calls updateEnabledCallbacks on the wrapped dispatcher; mode is only stored.
 */
package app.core

import androidx.activity.OnBackPressedDispatcher as BackDispatcher

class UpdateCallbacksRef(
    val mode: Int,
    private val dispatcher: BackDispatcher,
) : () -> Unit {
    override fun invoke() {
        dispatcher.updateEnabledCallbacks()
    }
}
