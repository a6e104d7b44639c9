package app.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Starts view-model work off the main thread.
 */
object CoroutineUtils {

    /**
     * Launches the block in the view model's scope on the IO dispatcher, so it is cancelled when
     * the view model is cleared.
     */
    @JvmStatic
    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job =
        viewModel.viewModelScope.launch(Dispatchers.IO, block = block)
}
