package app.util

import androidx.fragment.app.Fragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity

/**
 * The dashboard hosting this fragment, or null when the fragment is detached or hosted elsewhere.
 */
fun Fragment.bottomNavigationActivity(): DashboardActivity? = activity as? DashboardActivity
