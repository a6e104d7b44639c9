/*
 * Runs a back action on the dispatcher: mode 1 cancels the back gesture, and any other mode
 * performs a back press.
 */
package app.core

import androidx.activity.OnBackPressedDispatcher as BackDispatcher

class BackCallbackLambda(
    private val dispatcher: BackDispatcher,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            1 -> dispatcher.dispatchOnBackCancelled()
            else -> dispatcher.onBackPressed()
        }
    }
}
