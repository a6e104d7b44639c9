/*
 * Tab selection listener whose behavior depends on mode. Mode 1 applies equalizer presets for a
 * PlayerEqualizerFragment owner. Mode 2 restyles tab titles using a theme index held in an IntRef
 * owner. Every other mode restyles titles for a VideosFragment owner. Restyling works on the
 * TextView with id tabTitle inside each tab's custom view, and a missing view or title is skipped.
 * The owner is cast on use, so a wrong owner type fails only when a tab event arrives.
 */
package app.tabs

import android.widget.TextView
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener as TabSelectionListener
import com.google.android.material.tabs.TabLayout.Tab as TabLayoutTab
import app.equalizer.EqualizerStore
import app.util.ThemeResources
import app.util.showToast
import com.db.chart.view.LineChartView
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer.PlayerEqualizerFragment
import musicplayer.mp3player.audioplayer.mp3.musicapp.fragments.VideosFragment

class TabCallback(
    private val mode: Int,
    private val owner: Any,
) : TabSelectionListener {
    /**
     * Unselecting undoes the selection styling. Mode 1 leaves the tab as it is, and mode 2 resets
     * the background and shrinks the title. Other modes reset the background and keep the text
     * white, as on selection.
     */
    override fun onTabUnselected(tab: TabLayoutTab) {
        when (mode) {
            TAB_MODAL -> {}
            TAB_FRAGMENT -> {
                val customTab = tab.customView
                val tabTitle = customTab?.findViewById<TextView>(R.id.tabTitle)
                tabTitle?.setBackgroundResource(R.drawable.custom_tab__un_selected_background_theme_1)

                val customTab1 = tab.customView
                val tabTitle1 = customTab1?.findViewById<TextView>(R.id.tabTitle)
                tabTitle1?.textSize = 12F
            }
            else -> {
                val customTab = tab.customView
                val tabTitle = customTab?.findViewById<TextView>(R.id.tabTitle)
                tabTitle?.setBackgroundResource(R.drawable.custom_tab__un_selected_background_theme_1)

                val customTab1 = tab.customView
                val tabTitle1 = customTab1?.findViewById<TextView>(R.id.tabTitle)
                tabTitle1?.setTextColor((owner as VideosFragment).requireContext().getColor(R.color.white))
            }
        }
    }

    override fun onTabReselected(tab: TabLayoutTab?) {}

    override fun onTabSelected(tab: TabLayoutTab?) {
        when (mode) {
            TAB_MODAL -> {
                // A null tab is treated as position 0.
                val index = tab?.position ?: 0

                val fragment = owner as PlayerEqualizerFragment
                try {
                    // Position 0 reloads the saved custom levels. Any other position n applies
                    // preset n-1, so tab 3 selects preset 2, and selectedBand stores the tab
                    // position.
                    if (index != 0) {
                        fragment.equalizer?.usePreset((index - 1).toShort())
                        EqualizerStore.selectedBand = index
                        val bandLevelRange = fragment.equalizer!!.bandLevelRange
                        val lowerEqualizerBandLevel = bandLevelRange[0]
                        // Only the first five bands are copied. Seek bar progress and chart points
                        // are offsets from the lowest band level: a range starting at -1500 with a
                        // level of 300 gives 1800. Both EqualizerStore copies keep the raw level.
                        for (i in 0..4) {
                            fragment.seekBars[i]?.progress =
                                fragment.equalizer!!.getBandLevel(i.toShort()) - lowerEqualizerBandLevel
                            fragment.points[i] = (fragment.equalizer!!.getBandLevel(i.toShort()) - lowerEqualizerBandLevel).toFloat()
                            EqualizerStore.bandLevels[i] = fragment.equalizer!!.getBandLevel(i.toShort()).toInt()
                            EqualizerStore.state.bandLevels[i] = fragment.equalizer!!.getBandLevel(i.toShort()).toInt()
                        }
                        // The chart is refreshed after all the points are written.
                        fragment.chartData?.updateValues(fragment.points)
                        (fragment.binding.k as LineChartView).notifyDataUpdate()
                    }
                    if (index == 0) {
                        PlayerEqualizerFragment.loadSettings()
                        val bandLevelRange = fragment.equalizer!!.bandLevelRange
                        val lowerEqualizerBandLevel = bandLevelRange[0]
                        for (i in 0..<EqualizerStore.bandLevels.size) {
                            fragment.seekBars[i]!!.progress =
                                (EqualizerStore.bandLevels[i] - lowerEqualizerBandLevel)
                        }
                        fragment.chartData?.updateValues(fragment.points)
                        (fragment.binding.k as LineChartView).notifyDataUpdate()
                    }
                } catch (e: Exception) {
                    // Any exception in either branch, including a null equalizer hit by !!, ends
                    // in this toast.
                    fragment.context?.showToast(fragment.getString(R.string.error_while_updating_equalizer))
                }
                // The preset index is saved after the try, so it records the tab even when
                // applying it failed.
                EqualizerStore.state.presetIndex = index
            }
            TAB_FRAGMENT -> {
                val customTab = tab?.customView
                val tabTitle = customTab?.findViewById<TextView>(R.id.tabTitle)
                // In mode 2 the owner must be an IntRef whose element is the theme passed to the
                // drawable lookup.
                tabTitle?.setBackgroundResource(ThemeResources.getTabBackgroundDrawable((owner as Ref.IntRef).element))

                val customTab1 = tab?.customView
                val tabTitle1 = customTab1?.findViewById<TextView>(R.id.tabTitle)
                // Selected titles grow to 20, while unselected ones return to 12.
                tabTitle1?.textSize = 20F
            }
            else -> {
                val customTab = tab?.customView
                val tabTitle = customTab?.findViewById<TextView>(R.id.tabTitle)
                // Here the global ThemeResources.theme picks the background, and the owner must be
                // a VideosFragment.
                tabTitle?.setBackgroundResource(ThemeResources.getTabBackgroundDrawable(ThemeResources.theme))

                val customTab1 = tab?.customView
                val tabTitle1 = customTab1?.findViewById<TextView>(R.id.tabTitle)
                tabTitle1?.setTextColor((owner as VideosFragment).requireContext().getColor(R.color.white))
            }
        }
    }

    companion object {
        /**
         * Any mode other than these two takes the VideosFragment branches.
         */
        private const val TAB_MODAL = 1
        private const val TAB_FRAGMENT = 2
    }
}
