package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** Back: closes a fragment shown over the screen by addFragment, else leaves the screen. */
fun Fragment.goBack() {
    val manager = requireActivity().supportFragmentManager
    if (manager.backStackEntryCount > 0) manager.popBackStack() else findNavController().navigateUp()
}

/** Shows fragment over the activity's content; with addToBackStack, Back removes it again. */
fun Fragment.addFragment(fragment: Fragment, addToBackStack: Boolean) {
    val transaction = requireActivity().supportFragmentManager.beginTransaction()
    transaction.add(android.R.id.content, fragment)
    if (addToBackStack) transaction.addToBackStack(null)
    transaction.commit()
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}
