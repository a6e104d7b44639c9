/*
 * Shows two radio groups, one picking the sort field and one the direction, each preselected from
 * an index saved in prefs. OK saves both indices, maps the checked field button to a number, and
 * sorts a copy of the playlist or queue LiveData value held by the activity-scoped MusicViewModel.
 * The sorted copy is posted back through sortMusicList's callback. Both OK and Cancel pop the
 * fragment manager's back stack to close the sheet.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import app.util.prefs
import app.util.sortMusicList
import app.viewmodel.MusicViewModel
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.MusicItem

/**
 * The sort options (sorting_layout) shown over the songs screen. OK sorts the song list, or the
 * queue when queue is set, by the picked field and order, and keeps the pick for next time.
 */
class SortFragment : Fragment() {

    /**
     * Picks the list OK sorts: false for the playlist, true for the queue. It must be set before
     * OK is tapped.
     */
    var queue = false
    /**
     * Scoped to the activity, so the posted list reaches any screen observing the same
     * MusicViewModel.
     */
    private val viewModel: MusicViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sorting_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no saved index or null prefs, the first group checks child 1 and the second checks
        // child 0. getChildAt returns null for an out-of-range index, and the safe cast then
        // leaves that group unchecked.
        val radioGroup = view.findViewById<RadioGroup>(R.id.radioGroup)
        val secondRadioGroup = view.findViewById<RadioGroup>(R.id.secondRadioGroup)
        (radioGroup.getChildAt(prefs?.getInt("firstSelectedIdx", 1) ?: 1) as RadioButton?)?.isChecked = true
        (secondRadioGroup.getChildAt(prefs?.getInt("secondSelectedIdx", 0) ?: 0) as RadioButton?)?.isChecked = true

        view.findViewById<TextView>(R.id.okBtn).setOnClickListener {
            // With nothing checked, checkedRadioButtonId is -1, findViewById returns null and
            // indexOfChild gives -1. That -1 is saved, so the next open checks nothing in that
            // group.
            val first = radioGroup.indexOfChild(radioGroup.findViewById(radioGroup.checkedRadioButtonId))
            val second = secondRadioGroup.indexOfChild(secondRadioGroup.findViewById(secondRadioGroup.checkedRadioButtonId))
            prefs?.edit {
                putInt("firstSelectedIdx", first)
                putInt("secondSelectedIdx", second)
            }
            // sortMusicList numbers the fields name 0, date 1, size 2, length 3.
            val sortType = when (radioGroup.checkedRadioButtonId) {
                // Any id not listed, including -1 when nothing is checked, falls through to 3.
                R.id.name -> 0
                R.id.date -> 1
                R.id.size -> 2
                else -> 3
            }
            // The cast lets postValue take the list. The sort works on a copy, so the current
            // value is not reordered in place before the new one is posted.
            @Suppress("UNCHECKED_CAST")
            val liveData = (if (queue) viewModel.queue else viewModel.playlist) as MutableLiveData<MutableList<MusicItem>?>
            val songs = liveData.value?.toMutableList()
            if (songs != null) {
                // Direction is 1 for any second-group index above 0, otherwise 0, so a saved -1
                // counts as the first option. A null list value skips sorting entirely.
                sortMusicList(sortType, if (second > 0) 1 else 0, songs) { liveData.postValue(songs) }
            }
            // The sheet closes whether or not there was a list to sort.
            parentFragmentManager.popBackStack()
        }
        view.findViewById<TextView>(R.id.cancelBtn).setOnClickListener { parentFragmentManager.popBackStack() }
    }
}
