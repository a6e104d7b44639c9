package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The player screen's drag panel, shared by the activity's fragments: whether it shows the
 * playlists.
 */
class DraggerViewModel : ViewModel() {

    val playlistsShown = MutableLiveData(false)

    fun showPlaylists() {
        playlistsShown.value = true
    }

    fun resetUiState() {
        playlistsShown.value = false
    }
}
