package app.adconfig

import android.util.Log
import app.ads.AdPlacement
import org.json.JSONObject

/**
 * Which ad placements are switched on. configParser holds the fetched ad config (placement name to
 * flag); no config service is reachable from this build, so it stays null and every placement
 * counts as on: its ad is requested, and the request's own failure path runs when no ad comes.
 */
object AdConfig {
    @JvmField var configParser: JSONObject? = null
    @JvmField var adConfig: String? = null

    /** Fetches the ad config, then runs onDone; with no config service here, it runs at once. */
    @JvmStatic
    fun fetchConfig(onDone: () -> Any?) {
        Log.d("adConfig", "fetchConfig: " + configParser)
        onDone()
    }

    /** Tells callback whether placement is on. */
    @JvmStatic
    fun requestAd(placement: AdPlacement, callback: (Boolean) -> Any?) {
        val enabled = configParser?.optBoolean(placement.name, true) ?: true
        Log.d("adConfig", "requestAd " + placement + ": " + enabled)
        callback(enabled)
    }
}
