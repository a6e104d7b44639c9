/*
 * Reports whether the configuration's uiMode, masked to its night bits, says night mode is on.
 */
package app.core

import android.content.res.Configuration
import android.content.res.Resources

object NightModeCheck : (Resources) -> Boolean {
    override fun invoke(resources: Resources): Boolean {
        return (resources.getConfiguration().uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}
