/*
 * Shows a language picker, stores the chosen language code in preferences and moves on to the
 * dashboard. onCreate binds the views by hand, fills the shared language list if needed and marks
 * the stored language as selected. The pending choice lives in a local variable that the adapter's
 * click callback updates. The done button and the ad manager's callback both pass that variable to
 * saveLanguageAndStart. When a network is available, a native ad is either requested, when opened
 * from the dashboard, or shown from a preloaded one, with the shimmer as a placeholder.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import app.ads.AdLoader
import app.ui.LanguageNativeAdLoader
import app.ui.LocaleBaseActivity
import app.adapter.LanguageAdapter
import ib.ActivityLanguageBinding
import app.ads.AdPlacement
import app.adconfig.AdConfig
import app.ads.AdManager
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.LanguageModel
import app.util.AnalyticsHelper
import app.util.isNetworkAvailable
import app.util.list
import app.util.prefs
import androidx.viewbinding.ViewBindings as ViewUtils

class LanguageActivity : LocaleBaseActivity() {

    lateinit var binding: ActivityLanguageBinding
    /**
     * Set from the "from" extra in onCreate, and empty when there is no extra; back navigation
     * uses it to decide whether to open the dashboard.
     */
    var fromScreen = ""

    companion object {
        const val defaultFlag = 0

    }

    /**
     * Saves the code, falling back to "en" when it is null, and marks the start flow as done; both
     * writes are skipped when prefs is null. The new-task and clear-task flags leave the dashboard
     * alone in a fresh task, so going back from it does not return to this screen.
     */
    fun saveLanguageAndStart(lang: String?) {
        val languageCode = lang ?: "en"
        prefs?.edit { putString("currentLanguage", languageCode) }

        prefs?.edit { putBoolean("isStartFlowDone", true) }

        startActivity(Intent(this, DashboardActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        })
        finish()
    }

    /**
     * Marks the start flow as done without saving any language. When opened from settings it only
     * finishes, returning to the caller; otherwise it replaces the task with the dashboard,
     * passing "from" = "splash".
     */
    override fun onBackPressed() {
        prefs?.edit { putBoolean("isStartFlowDone", true) }

        if (fromScreen != "settings") {
            val intent = Intent(this, DashboardActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("from", "splash")
            }
            startActivity(intent)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate the layout and bind its required views
        val rootView = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Returns Nothing, so each `?: missingView(...)` below either throws with the resource
        // name or yields a non-null view.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val adLayout = ViewUtils.findChildViewById(rootView, R.id.adLayout) as RelativeLayout?
            ?: missingView(R.id.adLayout)
        val doneBtn = ViewUtils.findChildViewById(rootView, R.id.doneBtn) as ImageView?
            ?: missingView(R.id.doneBtn)
        val frameLayout = ViewUtils.findChildViewById(rootView, R.id.frameLayout) as FrameLayout?
            ?: missingView(R.id.frameLayout)
        val recyclerView = ViewUtils.findChildViewById(rootView, R.id.recyclerView) as RecyclerView?
            ?: missingView(R.id.recyclerView)
        val shimmer = ViewUtils.findChildViewById(rootView, R.id.shimmer) as ShimmerFrameLayout?
            ?: missingView(R.id.shimmer)
        val topBar = ViewUtils.findChildViewById(rootView, R.id.topBar) as RelativeLayout?
            ?: missingView(R.id.topBar)
        binding = ActivityLanguageBinding(
            rootView as ConstraintLayout,
            adLayout,
            doneBtn,
            frameLayout,
            recyclerView,
            shimmer,
            topBar
        )
        setContentView(binding.root)

        fromScreen = intent.getStringExtra("from") ?: ""
        // A captured var: a tap in the list only changes this value, and nothing is saved until
        // done is pressed or the ad callback runs. It is "en" when nothing is stored, and null
        // when prefs is null.
        var currentLangCode = prefs?.getString("currentLanguage", "en")

        // Fill the shared language list when it is missing or empty
        if (list.isNullOrEmpty()) {
            list = arrayListOf<LanguageModel>().apply {
                add(LanguageModel("English", "(System Default)", "en"))
                add(LanguageModel("Chinese", "(中文)", "zh"))
                add(LanguageModel("Arabic", "(عربى)", "ar"))
                add(LanguageModel("Turkish", "(Türk)", "tr"))
                add(LanguageModel("French", "(Française)", "fr"))
                add(LanguageModel("Spanish", "(española)", "es"))
                add(LanguageModel("Indonesia", "(Bahasa Indonesia)", "in"))
                add(LanguageModel("Dutch", "(Nederlands)", "nl"))
                add(LanguageModel("Filipino", "(Pilipino)", "fil"))
                add(LanguageModel("Italian", "(italiano)", "it"))
                add(LanguageModel("Malay", "(Melayu)", "ms"))
                add(LanguageModel("Russian", "(русский)", "ru"))
                add(LanguageModel("Hindi", "(हिंदी)", "hi"))
                add(LanguageModel("Thai", "(ไทย)", "th"))
                add(LanguageModel("Japanese", "(日本人)", "ja"))
                add(LanguageModel("Portuguese", "(português)", "pt"))
                add(LanguageModel("Urdu", "اُردُو", "ur"))
            }
        }
        val languageList = list

        languageList?.let {
            for (model in it) {
                // Only the current language is marked selected; all others are cleared.
                model.isSelected = currentLangCode == model.langCode
            }
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        languageList?.let { languages ->
            binding.recyclerView.adapter =
                LanguageAdapter(languages) { model, _ ->
                    currentLangCode = (model as LanguageModel).langCode; Unit
                }
        }
        // Replaces any callback set earlier; because it reads currentLangCode when it runs, it
        // saves the language selected at that moment, not at the time of assignment.
        AdManager.adCallback = {
            saveLanguageAndStart(currentLangCode )
        }

        binding.doneBtn.setOnClickListener {
            saveLanguageAndStart(currentLangCode )
        }
        // With no network, neither ad branch runs and the shimmer keeps its visibility from the
        // layout.
        if (isNetworkAvailable(this)) {binding.shimmer.visibility = View.VISIBLE
            // Reads the extra again rather than fromScreen, which holds the same value. This
            // branch requests a fresh ad through LanguageNativeAdLoader and does not hide the
            // shimmer itself.
            if (intent.getStringExtra("from") == "dashboard") {
                AdConfig.requestAd(
                    AdPlacement.LANGUAGE_NATIVE,
                    LanguageNativeAdLoader(this)
                )

            }
            else {
                // On any other entry, a screen view is logged and the ad already held in
                // AdManager.languageNativeAd is shown if there is one.
                AnalyticsHelper.getInstance(this).logScreenView("Fo_Lang_Show")
                val nativeAd = AdManager.languageNativeAd
                if (nativeAd != null) {
                    val frameLayout = binding.frameLayout

                    AdLoader.showNativeAd(
                        "language native ",
                        this,
                        R.layout.large_native_ad_layout,
                        frameLayout,
                        nativeAd
                    )
                    // The shimmer is hidden once an ad is shown, or when there is no preloaded ad.
                    binding.shimmer.visibility = View.GONE

                } else {
                    binding.shimmer.visibility = View.GONE
                }

            }
        }

    }

}
