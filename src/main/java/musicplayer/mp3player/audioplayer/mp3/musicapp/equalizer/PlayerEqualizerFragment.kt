/*
 * Builds the equalizer screen and keeps the app's audio effects, the shared EqualizerStore and
 * saved preferences in step. onCreate takes the Equalizer, BassBoost, Virtualizer and PresetReverb
 * from the application's music player and loads the saved JSON into EqualizerStore. onCreateView
 * looks up every required view and keeps them in binding, throwing when any is missing.
 * onViewCreated then fills the three knobs, five band sliders, line chart, preset tabs and reverb
 * spinner, taking values from EqualizerStore when its enabled flag is set and from the live
 * effects otherwise. Changes go to listener objects that receive this fragment, and onPause writes
 * the store back to preferences; because binding is lateinit, onViewCreated and setupReverbSpinner
 * must run only after onCreateView has assigned it.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.equalizer

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.PresetReverb
import android.media.audiofx.Virtualizer
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.isVisible

import app.equalizer.BandSeekBarListener
import app.equalizer.EqualizerAction
import app.equalizer.EqualizerClickListener
import app.equalizer.EqualizerPreset
import app.equalizer.EqualizerState
import app.equalizer.EqualizerStore
import app.equalizer.EqualizerTarget
import app.tabs.TabCallback
import app.util.addBackPressedCallback
import app.util.prefs

import com.db.chart.view.LineChartView
import com.google.android.gms.internal.ads.sy
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar

import androidx.lifecycle.lifecycleScope

import app.logging.LogHelper

import com.db.chart.model.LineSet
import com.db.chart.model.Point
import com.db.chart.view.AxisController
import com.db.chart.view.ChartView

import app.fragment.BaseFragment

import selection.ItemSelectedListener

import toggle.CheckedChangeListener

import musicplayer.mp3player.audioplayer.mp3.musicapp.AudioPlayerApplication
import musicplayer.mp3player.audioplayer.mp3.musicapp.R


import app.views.ViewFinder

/**
 * Fields are public and mutable; the effect references stay null when the player supplies none,
 * and onViewCreated either checks them for null or catches the failure of using them.
 */
class PlayerEqualizerFragment : BaseFragment() {

    var equalizer: Equalizer? = null
    var bassBoost: BassBoost? = null
    var presetReverb: PresetReverb? = null
    /**
     * Holds the 3D knob position, not a raw PresetReverb value: onViewCreated scales a preset of 0
     * to 6 into 0 to 19, so preset 3 gives 3*19/6 = 9.
     */
    var reverbPreset = 0
    /**
     * Virtualizer knob position on a 0 to 10 scale; a rounded strength of 550 gives 550*10/1000 =
     * 5.
     */
    var virtualizerStrength = 0
    @JvmField var chartData: LineSet? = null
    var chartPaint: Paint? = null
    /**
     * Allocated with five entries in onViewCreated; each holds a band level minus the equalizer's
     * minimum level, the same offset the sliders use.
     */
    lateinit var points: FloatArray
    /**
     * Set to 5 in onViewCreated to match the five sliders in the layout, whatever number of bands
     * the equalizer reports.
     */
    var bandCount: Short = 0
    var virtualizer: Virtualizer? = null
    lateinit var binding: sy
    /**
     * Filled with the layout's sliders in band order; slots after a band whose listener setup
     * throws stay null.
     */
    val seekBars = arrayOfNulls<SeekBar>(5)
    @JvmField val lazyBinding = lazy(EqualizerAction(this, 0))

    companion object {
        @JvmField val ACCENT_COLOR: Int = Color.parseColor("#1AD5D5")
        // Decides whether the ImageView held in binding.f is shown.
        val SHOW_SWITCH_BUTTON = true
        // Restores settings stored as JSON under the key "equalizerr", defaulting to "{}" so a
        // first run still parses to an EqualizerState. Any exception is swallowed and leaves
        // EqualizerStore as it was; that includes a null prefs, where fromJson receives null,
        // returns null, and the cast then throws.
        fun loadSettings() {
            try {
                val eqState = Gson().fromJson(
                    prefs?.getString("equalizerr", "{}"),
                    EqualizerState::class.java
                ) as EqualizerState


                val newEqState = EqualizerPreset()
                newEqState.maxLevel = eqState.maxLevel
                val maxLevel = newEqState.maxLevel
                newEqState.presetIndex = eqState.presetIndex
                val presetIndex = newEqState.presetIndex
                newEqState.selectedBand = eqState.selectedBand
                val selectedBand = newEqState.selectedBand
                newEqState.minLevel = eqState.minLevel
                val minLevel = newEqState.minLevel
                newEqState.bandLevels = eqState.bandLevels
                val bandLevels = newEqState.bandLevels
                newEqState.reverbPreset = eqState.reverbPreset
                val reverbPreset = newEqState.reverbPreset
                // After a successful parse, enabled always becomes true, marking the store as
                // holding values that onViewCreated should use; the user's on/off choice travels
                // separately in dirty, which drives the switch and the FrameLayout visibility.
                EqualizerStore.enabled = true
                EqualizerStore.dirty = eqState.enabled
                EqualizerStore.bandLevels = bandLevels
                EqualizerStore.maxLevel = maxLevel
                EqualizerStore.minLevel = minLevel
                EqualizerStore.reverbPreset = reverbPreset
                // Downstream, selectedBand is read as the preset tab index and selectedPreset as
                // the reverb spinner position.
                EqualizerStore.selectedBand = presetIndex
                EqualizerStore.selectedPreset = selectedBand
                EqualizerStore.state = newEqState
            } catch (e: Exception) {
            }
        }
        // Does nothing until a load has set EqualizerStore.state; every value comes from that
        // state object except enabled, which is copied from dirty.
        fun saveSettings() {
            EqualizerStore.state?.let {
                val eqState = EqualizerState()
                eqState.enabled = EqualizerStore.dirty
                eqState.bandLevels = it.bandLevels
                eqState.maxLevel = it.maxLevel
                eqState.minLevel = it.minLevel
                eqState.presetIndex = it.presetIndex
                eqState.selectedBand = it.selectedBand
                eqState.reverbPreset = it.reverbPreset
                // Uses apply, so the write is queued rather than finished when the call returns;
                // the key must match the one loadSettings reads.
                prefs?.edit()?.putString("equalizerr", Gson().toJson(eqState))?.apply()
            }
        }
    }


    /**
     * Casts the activity's application to AudioPlayerApplication, so the fragment has to be
     * attached to an activity of this app when it is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity?.application as AudioPlayerApplication).musicPlayer.apply {
            passCoroutineScope(this@PlayerEqualizerFragment.lifecycleScope)

            // Runs before the effects are copied, so EqualizerStore is filled before any view
            // reads it.
            loadSettings()

            equalizer = mEqualizer
            // Inside apply the bare name resolves to the player's member first, so the qualified
            // this@ is what writes the fragment's own field; the same holds for presetReverb
            // below.
            this@PlayerEqualizerFragment.bassBoost = bassBoost
            virtualizer = mVirtualizer
            this@PlayerEqualizerFragment.presetReverb = presetReverb
            LogHelper.logValue("onCreate: ", audioSessionId, "ARG_AUDIO_SESSIOIN_ID")
        }
    }

    /**
     * Each lookup first records its id in missingId and then leaves run through return@run on a
     * null result; only when every view is found is binding assigned and the root returned,
     * otherwise control falls through to the throw naming the id that failed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = inflater.inflate(R.layout.fragment_equalizer1, container, false)
        // id of the child view that was looked up last; reported when it is missing
        var missingId = R.id.controller3D
        run {
            val controller3D = ViewFinder.findChildViewById(view, R.id.controller3D) as PlayerAnalogController?
                ?: return@run
            missingId = R.id.controllerBass
            val controllerBass = ViewFinder.findChildViewById(view, R.id.controllerBass) as PlayerAnalogController?
                ?: return@run
            missingId = R.id.controllerVirtualizer
            val controllerVirtualizer =
                ViewFinder.findChildViewById(view, R.id.controllerVirtualizer) as PlayerAnalogController?
                    ?: return@run
            missingId = R.id.equalizer_action_container
            val actionContainer =
                ViewFinder.findChildViewById(view, R.id.equalizer_action_container) as RelativeLayout?
                    ?: return@run
            missingId = R.id.equalizerBackBtn
            val backButton = ViewFinder.findChildViewById(view, R.id.equalizerBackBtn) as ImageView?
                ?: return@run
            missingId = R.id.equalizerBlocker
            val blocker = ViewFinder.findChildViewById(view, R.id.equalizerBlocker) as FrameLayout?
                ?: return@run
            missingId = R.id.equalizerContainer
            val equalizerContainer = ViewFinder.findChildViewById(view, R.id.equalizerContainer) as LinearLayout?
                ?: return@run
            missingId = R.id.equalizer_fragment_title
            val title = ViewFinder.findChildViewById(view, R.id.equalizer_fragment_title) as TextView?
                ?: return@run
            missingId = R.id.equalizer_switch
            val equalizerSwitch = ViewFinder.findChildViewById(view, R.id.equalizer_switch) as SwitchCompat?
                ?: return@run
            missingId = R.id.lineChart
            val lineChart = ViewFinder.findChildViewById(view, R.id.lineChart) as LineChartView?
                ?: return@run
            // The inflated root must be a RelativeLayout or this cast throws; it is handed to sy
            // twice.
            val rootLayout = view as RelativeLayout
            missingId = R.id.reverbSpinner
            val reverbSpinner = ViewFinder.findChildViewById(view, R.id.reverbSpinner) as Spinner?
                ?: return@run
            missingId = R.id.reverbSpinnerDropDownIcon
            val dropDownIcon = ViewFinder.findChildViewById(view, R.id.reverbSpinnerDropDownIcon) as ImageView?
                ?: return@run
            missingId = R.id.seekBar1
            val seekBar1 = ViewFinder.findChildViewById(view, R.id.seekBar1) as VerticalSeekBar?
                ?: return@run
            missingId = R.id.seekBar2
            val seekBar2 = ViewFinder.findChildViewById(view, R.id.seekBar2) as VerticalSeekBar?
                ?: return@run
            missingId = R.id.seekBar3
            val seekBar3 = ViewFinder.findChildViewById(view, R.id.seekBar3) as VerticalSeekBar?
                ?: return@run
            missingId = R.id.seekBar4
            val seekBar4 = ViewFinder.findChildViewById(view, R.id.seekBar4) as VerticalSeekBar?
                ?: return@run
            missingId = R.id.seekBar5
            val seekBar5 = ViewFinder.findChildViewById(view, R.id.seekBar5) as VerticalSeekBar?
                ?: return@run
            missingId = R.id.tabLayout
            val tabLayout = ViewFinder.findChildViewById(view, R.id.tabLayout) as TabLayout?
                ?: return@run
            missingId = R.id.textView1
            val textView1 = ViewFinder.findChildViewById(view, R.id.textView1) as TextView?
                ?: return@run
            missingId = R.id.textView2
            val textView2 = ViewFinder.findChildViewById(view, R.id.textView2) as TextView?
                ?: return@run
            missingId = R.id.textView3
            val textView3 = ViewFinder.findChildViewById(view, R.id.textView3) as TextView?
                ?: return@run
            missingId = R.id.textView4
            val textView4 = ViewFinder.findChildViewById(view, R.id.textView4) as TextView?
                ?: return@run
            missingId = R.id.textView5
            val textView5 = ViewFinder.findChildViewById(view, R.id.textView5) as TextView?
                ?: return@run
            // binding is assigned only on this path, so a missing view leaves the lateinit binding
            // unset and the exception below is thrown instead.
            binding = sy(
                rootLayout, controller3D, controllerBass,
                controllerVirtualizer, actionContainer, backButton, blocker,
                equalizerContainer, title, equalizerSwitch, lineChart, rootLayout,
                reverbSpinner, dropDownIcon, seekBar1, seekBar2, seekBar3, seekBar4,
                seekBar5, tabLayout, textView1, textView2, textView3,
                textView4, textView5
            )
            (binding.f as ImageView).imageTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.white))
            return binding.a as RelativeLayout
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    override fun onStart() {
        super.onStart()
    }

    override fun onResume() {
        addBackPressedCallback(EqualizerAction(this, 1) as () -> Unit)
        super.onResume()
    }

    /**
     * Persists the store each time the fragment pauses, so changes survive leaving the screen.
     */
    override fun onPause() {
        super.onPause()
        saveSettings()
    }


    /**
     * Fills every control from either EqualizerStore or the live effects before attaching the
     * change listeners, so the initial value assignments happen with no listener in place.
     */
    override fun onViewCreated(view: View) {

        (binding.f as ImageView).isVisible = SHOW_SWITCH_BUTTON

        (binding.f as ImageView).setOnClickListener(EqualizerClickListener(this, 0))

        Log.d("equalizerSwitch", "onViewCreated: ${EqualizerStore.dirty}")

        (binding.j as SwitchCompat).isChecked = EqualizerStore.dirty
        // The FrameLayout in binding.g is hidden while the stored switch state is on and shown
        // while it is off.
        if (EqualizerStore.dirty) {
            (binding.g as FrameLayout).visibility = View.INVISIBLE
        } else {
            (binding.g as FrameLayout).visibility = View.VISIBLE
        }

        (binding.j as SwitchCompat).setOnCheckedChangeListener(CheckedChangeListener(1, this))


        (binding.n as ImageView).setOnClickListener(EqualizerClickListener(this, 1))


        // A fresh Paint and LineSet on each call; the band loop adds one point per band to this
        // LineSet.
        chartPaint = Paint()
        chartData = LineSet()
        (binding.c as PlayerAnalogController).setLabel(getString(R.string.bass_boost))
        (binding.b as PlayerAnalogController).setLabel("3D")
        (binding.d as PlayerAnalogController).setLabel(getString(R.string.virtualized))
        (binding.c as PlayerAnalogController).invalidate()
        (binding.b as PlayerAnalogController).invalidate()
        (binding.d as PlayerAnalogController).invalidate()
        // Without loaded store values the knobs are read from the live effects; with them, stored
        // numbers are used. Both branches scale into the same knob ranges, and the knob listeners
        // are attached only after this block.
        if (!EqualizerStore.enabled) {
            var overflow = 0
            if (bassBoost != null) {
                try {
                    // BassBoost rounded strength runs 0 to 1000; times 19 with integer division
                    // maps it to 0 to 19, so 500 gives 9500/1000 = 9. A read that throws, such as
                    // on a released effect, is logged and leaves the value at 0.
                    overflow =
                        bassBoost!!.roundedStrength.times(19) / 1000
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (presetReverb != null) {
                try {
                    // Times 19 divided by 6 spreads PresetReverb's presets 0 to 6 over 0 to 19, so
                    // preset 6 gives 19; on failure the field keeps its previous value.
                    reverbPreset =
                        presetReverb!!.preset.times(19) / 6
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            if (virtualizer != null) {
                try {
                    // Times 10 divided by 1000 maps 0 to 1000 onto 0 to 10, so 1000 gives 10 and
                    // anything below 100 gives 0.
                    virtualizerStrength =
                        virtualizer!!.roundedStrength.times(10) / 1000
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }



            // A computed 0 is shown as progress 1, so each knob starts at 1 or more; the same rule
            // repeats for the other two knobs and in the stored branch.
            if (overflow == 0) {
                (binding.c as PlayerAnalogController).progress = 1
            } else {
                (binding.c as PlayerAnalogController).progress = overflow
            }
            if (reverbPreset == 0) {
                (binding.b as PlayerAnalogController).progress = 1
            } else {
                (binding.b as PlayerAnalogController).progress = reverbPreset
            }
            if (virtualizerStrength == 0) {
                (binding.d as PlayerAnalogController).progress = 1
            } else {
                (binding.d as PlayerAnalogController).progress = virtualizerStrength
            }
        } else {

            // The stored maxLevel, minLevel and reverbPreset feed the bass, 3D and virtualizer
            // knobs through the same scalings as the live branch; the local reverbPreset shadows
            // the field, so this. is needed to write the field.
            val maxLevel = EqualizerStore.maxLevel
            val reverbPreset = EqualizerStore.reverbPreset
            val temp = EqualizerStore.minLevel

            val bassPresetRound = maxLevel.times(19) / 1000
            this.reverbPreset = temp.times(19) / 6
            this.virtualizerStrength = reverbPreset.times(10) / 1000



            if (bassPresetRound == 0) {
                (binding.c as PlayerAnalogController).progress = 1
            } else {
                (binding.c as PlayerAnalogController).progress = bassPresetRound
            }
            if (this.reverbPreset == 0) {
                (binding.b as PlayerAnalogController).progress = 1
            } else {
                (binding.b as PlayerAnalogController).progress = this.reverbPreset
            }
            if (virtualizerStrength == 0) {
                (binding.d as PlayerAnalogController).progress = 1
            } else {
                (binding.d as PlayerAnalogController).progress = virtualizerStrength
            }
        }
        (binding.c as PlayerAnalogController).setOnProgressChangedListener(EqualizerTarget(this, 0))
        (binding.b as PlayerAnalogController).setOnProgressChangedListener(EqualizerTarget(this, 1))
        (binding.d as PlayerAnalogController).setOnProgressChangedListener(EqualizerTarget(this, 2))
        val equalizerTextView = TextView(context)
        equalizerTextView.setText(R.string.eq)
        equalizerTextView.textSize = 20f
        equalizerTextView.gravity = Gravity.CENTER_HORIZONTAL
        bandCount = 5
        points = FloatArray(5)
        var seekBar: SeekBar
        // One try covers all band setup: a null equalizer makes the !! below throw
        // NullPointerException, which the outer catch absorbs, leaving sliders and chart points
        // unset; only IllegalStateException and NullPointerException are absorbed here.
        try {
            // bandLevelRange gives the minimum and maximum band levels in millibels, such as -1500
            // and 1500.
            val minLevel = equalizer!!.bandLevelRange[0].toShort()
            val maxLevel = equalizer!!.bandLevelRange[1].toShort()
            for (i in 0 until bandCount) {
                val band = i.toShort()
                val leftTextView = TextView(context)
                leftTextView.layoutParams =
                    ViewGroup.LayoutParams(-1, -2)
                leftTextView.gravity = Gravity.CENTER_HORIZONTAL
                leftTextView.setTextColor(Color.parseColor("#FFFFFF"))
                // getCenterFreq returns milliHertz, so dividing by 1000 yields Hertz: 60000
                // becomes "60Hz". Only this view's text is used, copied to the band label below.
                leftTextView.text =
                    (equalizer!!.getCenterFreq(band) / 1000).toString() + "Hz"
                val textContainer = LinearLayout(context)
                textContainer.orientation = LinearLayout.VERTICAL
                val minDbTextView = TextView(context)
                minDbTextView.layoutParams =
                    ViewGroup.LayoutParams(-2, -1)
                minDbTextView.setTextColor(Color.parseColor("#FFFFFF"))
                minDbTextView.text = (minLevel / 100).toString() + "dB"
                val maxDbTextView = TextView(context)
                minDbTextView.layoutParams =
                    ViewGroup.LayoutParams(-2, -2)
                maxDbTextView.setTextColor(Color.parseColor("#FFFFFF"))
                maxDbTextView.text = (maxLevel / 100).toString() + "dB"
                val sliderLayoutParams =
                    LinearLayout.LayoutParams(-1, -2)
                sliderLayoutParams.weight = 1f
                // These placeholders are replaced by the layout's slider and label for each index
                // 0 to 4.
                seekBar = SeekBar(context)
                var textView = TextView(context)
                when (i) {
                    0 -> {
                        seekBar = binding.o as VerticalSeekBar
                        textView = binding.u as TextView
                    }
                    1 -> {
                        seekBar = binding.p as VerticalSeekBar
                        textView = binding.v as TextView
                    }
                    2 -> {
                        seekBar = binding.q as VerticalSeekBar
                        textView = binding.w as TextView
                    }
                    3 -> {
                        seekBar = binding.r as VerticalSeekBar
                        textView = binding.x as TextView
                    }
                    4 -> {
                        seekBar = binding.s as VerticalSeekBar
                        textView = binding.y as TextView
                    }
                }

                seekBars[i] = seekBar

                seekBar.progressDrawable.setColorFilter(
                    PorterDuffColorFilter(
                        Color.DKGRAY,
                        PorterDuff.Mode.SRC_IN
                    )
                )
                seekBar.thumb.setColorFilter(
                    PorterDuffColorFilter(
                        Color.parseColor("#FF375F"),
                        PorterDuff.Mode.SRC_IN
                    )
                )
                // Replaces the slider's layout id with its band index 0 to 4.
                seekBar.id = i
                // The slider range starts at 0, so levels are kept as offsets from the minimum:
                // with -1500 to 1500 mB, max is 3000 and a level of 300 mB becomes progress 1800.
                seekBar.max = maxLevel - minLevel
                textView.text = leftTextView.text
                textView.setTextColor(Color.WHITE)
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
                // Stored levels are used when the store is populated; otherwise the level is read
                // from the equalizer, drawn, and copied into the store, which also sets enabled.
                if (EqualizerStore.enabled) {
                    points[i] = (EqualizerStore.bandLevels[i] - minLevel).toFloat()
                    if (chartData != null) {
                        chartData!!.addPoint(
                            Point(
                                leftTextView.text.toString(),
                                points[i]
                            )
                        )
                    }
                    seekBar.progress = EqualizerStore.bandLevels[i] - minLevel
                } else {
                    try {
                        points[i] =
                            (equalizer!!.getBandLevel(band) - minLevel).toFloat()
                        if (chartData != null) {
                            chartData!!.addPoint(
                                Point(
                                    leftTextView.text.toString(),
                                    points[i]
                                )
                            )
                        }
                        seekBar.progress =
                            equalizer!!.getBandLevel(band) - minLevel
                        EqualizerStore.bandLevels[i] = equalizer!!.getBandLevel(band).toInt()
                        EqualizerStore.enabled = true
                    } catch (e: Exception) {
                    }
                }


                // Each band gets its own listener carrying its band number and the minimum level
                // used for the offset above.
                try {
                    seekBar.setOnSeekBarChangeListener(
                        BandSeekBarListener(
                            this, band, minLevel
                        )
                    )
                } catch (e: IllegalStateException) {
                    // Either exception stops the loop, so later bands get no listener and their
                    // seekBars slots stay null.
                    break
                } catch (e: NullPointerException) {
                    break
                }
            }
        } catch (e: IllegalStateException) {

        } catch (e: NullPointerException) {

        }

        // preset tabs
        val presets: MutableList<String> = ArrayList()
        val stringArrayAdapter =
            context?.let { ArrayAdapter(it, R.layout.spinner_item, presets) }
        stringArrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // "Custom" sits at tab 0, so the equalizer's preset n appears at tab n+1.
        presets.add("Custom")
        // A null equalizer gives zero presets and leaves only the Custom tab.
        for (i in 0 until (equalizer?.numberOfPresets ?: 0)) {
            presets.add(equalizer?.getPresetName(i.toShort())!!)
        }
        for (preset in presets) {
            val tabLayout = binding.t as TabLayout
            val tab = (binding.t as TabLayout).newTab()
            // Names are padded with two spaces on each side.
            val tabText = "  $preset  "
            tab.setText(tabText)
            tabLayout.addTab(tab)
        }
        (binding.t as TabLayout).addOnTabSelectedListener(TabCallback(1, this))
        // Tab 0 is already selected as the first tab added, so only a nonzero stored index is
        // restored; the tab listener is attached first, so it sees this selection.
        if (EqualizerStore.selectedBand != 0 && EqualizerStore.enabled) {
            (binding.t as TabLayout)
                .selectTab((binding.t as TabLayout).getTabAt(EqualizerStore.selectedBand), true)
        }
        // Needs binding, like the rest of this method.
        setupReverbSpinner()
        chartPaint?.color = Color.parseColor("#555555")
        chartPaint?.strokeWidth = 1.1f
        if (chartData != null) {
            // The band curve is drawn in ACCENT_COLOR as a smoothed line.
            chartData!!.setColor(ACCENT_COLOR)
            chartData!!.setSmooth(true)
            chartData!!.setThickness(5.0f)
        }
        (binding.k as LineChartView).setXAxis(false)
        (binding.k as LineChartView).setYAxis(false)
        (binding.k as LineChartView).setYLabels(AxisController.LabelPosition.NONE)
        (binding.k as LineChartView).setXLabels(AxisController.LabelPosition.NONE)
        (binding.k as LineChartView).setGrid(ChartView.GridType.NONE, 7, 10, chartPaint)
        // The band points take 0..(max - min) of the equalizer's level range.
        equalizer?.bandLevelRange?.let { (binding.k as LineChartView).setAxisBorderValues(0, it[1] - it[0]) }
        (binding.k as LineChartView).addData(chartData)
        (binding.k as LineChartView).show()


        val button = Button(context)
        button.setBackgroundColor(ACCENT_COLOR)
        button.setTextColor(Color.WHITE)


    }

    /**
     * Fills the reverb spinner with seven labels in the order of PresetReverb's preset values, 0
     * for none up to 6 for plate, so a spinner position equals a preset value. If the fragment has
     * no context the adapter is null and the spinner gets none.
     */
    fun setupReverbSpinner() {
        val presets: MutableList<String> = ArrayList()
        val stringArrayAdapter =
            context?.let { ArrayAdapter(it, R.layout.spinner_item, presets) }
        stringArrayAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // The ArrayAdapter keeps the list it was given, so items added after construction still
        // show.
        presets.add(getString(R.string.none))
        presets.add(getString(R.string.small_room))
        presets.add(getString(R.string.medium_room))
        presets.add(getString(R.string.large_room))
        presets.add(getString(R.string.medium_hall))
        presets.add(getString(R.string.large_hall))
        presets.add(getString(R.string.plate))
        (binding.m as Spinner).adapter = stringArrayAdapter
        // A stored position is restored only when the store is populated and it is not 0, which
        // the spinner shows by default; the selection listener is set afterwards.
        if (EqualizerStore.enabled && EqualizerStore.selectedPreset != 0) {
            (binding.m as Spinner).setSelection(EqualizerStore.selectedPreset)
        }
        (binding.m as Spinner).onItemSelectedListener = ItemSelectedListener(1, this)
    }


}
