/*
 * Handles every click on the dashboard screen with one listener class whose behaviour is fixed
 * when it is built: actionId picks one branch of onClick. The branches act only through the passed
 * DashboardActivity, using its binding for the drawer and search field, its mainViewModel for
 * player and queue state, and its nullable navController for in-app screens. Other branches start
 * activities or external links, or show the rate-us and sleep-timer dialogs. Most drawer entries
 * close the drawer after acting. Any actionId outside 0 to 17 falls through to the sleep-timer
 * branch.
 */
package app.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.view.GravityCompat
import app.ads.AdManager
import app.ads.AdLoader
import app.rating.RatingChangeListener
import app.tasks2.TaskRunnable
import app.util.AnalyticsHelper
import app.util.sequence.MenuActionFunction
import app.util.showSleepTimerDialog
import app.util.showSleepTimerMenu
import app.views.ViewFinder
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.DashboardActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.LanguageActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.activity.ThemesActivity
import musicplayer.mp3player.audioplayer.mp3.musicapp.utils.ratingBar.CustomRatingBar

/**
 * A separate instance is attached to each clickable view. For example, actionId 5 opens the queue,
 * while 18 or -1 open the sleep timer.
 */
class DashboardClickListener(val activity: DashboardActivity, val actionId: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when(actionId) {
            // GravityCompat.START opens the drawer from the leading edge, so it follows
            // left-to-right or right-to-left layout direction.
            0 -> activity.binding.drawerLayout.openDrawer(GravityCompat.START)
            1 -> activity.mainViewModel.setPlayerVisible(false)
            // The activity's current completionState is passed in, so the view model works out the
            // next state from it.
            2 -> activity.mainViewModel.cycleCompletionState(activity.completionState)
            // This branch only logs the click; nothing is shown or navigated.
            3 ->AnalyticsHelper.getInstance(activity).logScreenView("Search_click")
            // Clearing focus after emptying the text leaves the search field empty and unfocused.
            4 -> activity.binding.searchEditText.apply { setText("") ; clearFocus() }
            // If navController is null, the safe call skips navigation without any message.
            5 -> activity.navController?.navigate(R.id.queueListFragment, null, null)
            6 -> {
                // A cached native ad takes priority: the interstitial is shown in its place and
                // the player screen is not opened by this click.
                val nativeAd = AdManager.nativeAd
                if (nativeAd != null) {
                    AdLoader.showInterstitial(activity, nativeAd)
                } else {
                    activity.navController?.navigate(R.id.songPlayerFragment, null, null)

                }
            }
            7 -> activity.mainViewModel.clearQueue()
            8 -> activity.mainViewModel.setPlayerVisible(true)
            9 -> {
                val intent = Intent(activity, LanguageActivity::class.java)
                // These flags together clear the existing task, so LanguageActivity starts as the
                // only activity and the dashboard is finished. The "from" extra tells it where it
                // was opened from.
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                intent.putExtra("from", "dashboard")
                activity.startActivity(intent)
            }
            10 -> {
                AnalyticsHelper.getInstance(activity).logScreenView("Widgets_click")
                activity.navController?.navigate(R.id.widgetsFragment, null, null)
                activity.binding.drawerLayout.closeDrawers()
            }
            11 -> {
                AnalyticsHelper.getInstance(activity).logScreenView("Drive_mode_click")
                activity.navController?.navigate(R.id.driveModeFragment, null, null)
                activity.binding.drawerLayout.closeDrawers()

            }
            12 -> {
                AnalyticsHelper.getInstance(activity).logScreenView("Themes_click")
                activity.startActivity(Intent(activity, ThemesActivity::class.java))
                activity.binding.drawerLayout.closeDrawers()
            }

            13 -> {
                // startActivity throws when no app can handle ACTION_VIEW. The catch swallows
                // that, so the click does nothing visible, but the drawer still closes.
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app.example/terms-conditions")
                        )
                    )
                } catch (e: Exception) {
                }
                activity.binding.drawerLayout.closeDrawers()
            }

            14 -> {
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://app.example/privacy-policy")
                        )
                    )
                } catch (e: Exception) {
                }
                activity.binding.drawerLayout.closeDrawers()
            }
            15 -> {
                AnalyticsHelper.getInstance(activity).logScreenView("Equalizer_click")
                // This test is true when musicPlayer is null or its mEqualizer is null; in either
                // case a toast replaces navigation.
                if (activity.mainViewModel.musicPlayer?.mEqualizer == null) {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.play_song_to_open_equalizer),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                } else {
                    activity.navController?.navigate(R.id.equalizerFragment, null, null)
                }
                activity.binding.drawerLayout.closeDrawers()
            }

            16 -> {
                AnalyticsHelper.getInstance(activity).logScreenView("Share_click")
                try {
                    val sendIntent = Intent()
                    sendIntent.action = Intent.ACTION_SEND
                    sendIntent.type = "text/plain"
                    // The shared text is this string resource followed by the share link.
                    val appName = activity.resources?.getString(R.string.i_have_used_following_app)
                    sendIntent.putExtra(
                        Intent.EXTRA_TEXT,
                        "$appName https://app.example/share"
                    )
                    // Wrapping the intent in a chooser makes the system list the apps every time,
                    // titled with the share_app string.
                    activity.startActivity(
                        Intent.createChooser(
                            sendIntent,
                            activity.resources?.getString(R.string.share_app)
                        )
                    )
                } catch (e: Exception) {
                }
                activity.binding.drawerLayout.closeDrawers()
            }

            17 -> {
                AnalyticsHelper.getInstance(activity).logScreenView("Rateus_click")
                val callback = MenuActionFunction(6)
                // Rate-us dialog on a transparent window, 90% of the screen width
                try {
                    val dialog = Dialog(activity)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setCancelable(true)
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_rating_layout, null, false)
                    val layout = dialogView as LinearLayout
                    // If the layout lacks ratingBar, this throws; the outer catch then swallows
                    // it, so no dialog appears, but the drawer still closes.
                    val ratingBar = ViewFinder.findChildView(dialogView, R.id.ratingBar) as CustomRatingBar?
                    if (ratingBar == null) {
                        throw NullPointerException(
                            "Missing required view with ID: " + dialogView.resources.getResourceName(R.id.ratingBar)
                        )
                    }
                    dialog.setContentView(layout)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The task and the star listener get the same IntRef, so a value written by
                    // one is read by the other. The handler is bound to the main looper.
                    val rateState = kotlin.jvm.internal.Ref.IntRef()
                    val handler = Handler(Looper.getMainLooper())
                    val rateTask = TaskRunnable(callback, rateState, activity, "", dialog, 6, 0)
                    ratingBar.setOnStarChangeListener(RatingChangeListener(rateState, handler, rateTask))
                    // The dialog width is 90% of the screen width. For example, a screen 1080 px
                    // wide gives (1080 × 0.9).toInt() = 972 px, with height wrapping the content.
                    val width = (activity.resources.displayMetrics.widthPixels * 0.9).toInt()
                    dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
                    dialog.show()
                } catch (e: Exception) {
                }
                activity.binding.drawerLayout.closeDrawers()
            }

            else -> {
                // A non-null cTimer is taken to mean a timer is running, so the menu is shown;
                // otherwise the dialog opens with a null last argument.
                if (activity.mainViewModel.musicPlayer?.cTimer!=null)
                    showSleepTimerMenu(activity, activity.mainViewModel, activity)
                else
                    showSleepTimerDialog(activity, activity.mainViewModel, activity, null)

                activity.binding.drawerLayout.closeDrawers()
            }
        }
    }
}
