package app.dispatch2

import android.os.Handler

/**
 * Runs work on the main thread through [handler].
 */
class MainHandler(@JvmField val handler: Handler)
