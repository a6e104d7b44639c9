package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Starts view-model work off the main thread: the block is launched in the view model's scope on
 * the IO dispatcher, so it is cancelled when the view model is cleared.
 */
object CoroutineUtils {

    /** For a coroutine class of the app, handed over as the function object it compiles to. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launch(viewModel: ViewModel, block: Function2<CoroutineScope, Continuation<Unit>, Any?>) {
        launch(viewModel, block as suspend CoroutineScope.() -> Unit)
    }

    /** For a suspend lambda written at the call site. */
    @JvmName("launchLambda")
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) {
        viewModel.viewModelScope.launch(Dispatchers.IO, block = block)
    }
}
