/*
 * Builds the home screen's tabbed pager. onCreateView finds the tab layout and the pager, and it
 * throws an error naming the first missing view if either is absent. It then creates five page
 * models (audio, playlist, folder, albums, artist), posts them to the shared view model and puts
 * the same entries into the pager adapter. TabLayoutMediator links the tabs to the pages. The
 * theme value in an IntRef is shared by the theme observer, the tab configurator and the
 * tab-selection callback, so all three read and update one value.
 */
package musicplayer.mp3player.audioplayer.mp3.musicapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import app.adapter.ItemListAdapter

import com.google.android.gms.internal.ads.n81
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import handlers.SaveCallback

import kotlin.jvm.internal.Ref

import musicplayer.mp3player.audioplayer.mp3.musicapp.R
import musicplayer.mp3player.audioplayer.mp3.musicapp.model.FragmentModel

import app.dispatch2.UiActionRunner

import pager.ItemListAdapterCallback

import strategies.TabConfigurator

import app.tabs.TabCallback

import app.util.ThemeResources
import app.util.prefs

import app.viewmodel.MusicViewModel

class HomeFragment : Fragment() {
    lateinit var binding: n81
    private var pagerAdapter: ItemListAdapter? = null
    private var fragmentModels: ArrayList<FragmentModel>? = null
    private val viewModel: MusicViewModel by activityViewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_home, container, false)
        // Tracks the first required child view that could not be found
        var missingId = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, R.id.tabLayout)
        if (tabLayout != null) {
            missingId = R.id.viewPager2
            val viewPager2 = ViewBindings.findChildViewById<ViewPager2>(view, R.id.viewPager2)
            if (viewPager2 != null) {
                // The binding must exist before the observers and callbacks below run, because
                // they may read it.
                binding = n81(view as ConstraintLayout, tabLayout, viewPager2, 28)

                // Shared with the observer and the tab callbacks, which may update it
                val theme = Ref.IntRef()
                // Falls back to 1 both when the key is absent and when prefs is null.
                theme.element = prefs?.getInt("theme", 1) ?: 1
                // Bound to the view lifecycle, so the observer is removed when this view is
                // destroyed.
                ThemeResources.getThemeLiveData()
                    .observe(viewLifecycleOwner, Observer(UiActionRunner(theme, this, 10)))
                pagerAdapter = ItemListAdapter(requireActivity(), 0)
                fragmentModels = ArrayList()
                fragmentModels?.add(FragmentModel(getString(R.string.audio), isEditable = true))
                fragmentModels?.add(FragmentModel(getString(R.string.playlist), isEditable = true))
                fragmentModels?.add(FragmentModel(getString(R.string.folder), isEditable = true))
                fragmentModels?.add(FragmentModel(getString(R.string.albums), isEditable = true))
                fragmentModels?.add(FragmentModel(getString(R.string.artist), isEditable = true))
                // postValue delivers the list later on the main thread, so observers see it after
                // this method returns.
                viewModel.playlistModels.postValue(fragmentModels)
                (viewModel.lazyTracks.value as androidx.lifecycle.LiveData<Any?>).observe(viewLifecycleOwner, Observer(SaveCallback(6, this)))

                (binding.K as ViewPager2).registerOnPageChangeCallback(ItemListAdapterCallback(2, this))
                // Pages are added before the adapter is set, so the pager shows all five pages on
                // its first layout; the list order sets the tab order.
                fragmentModels?.let { pagerAdapter?.items?.addAll(it) }
                (binding.K as ViewPager2).adapter = pagerAdapter
                // attach() requires the pager to have an adapter already and throws otherwise, so
                // it must follow the adapter assignment.
                TabLayoutMediator(
                    binding.M as TabLayout, binding.K as ViewPager2,
                    TabConfigurator(theme, this, 21)
                ).attach()
                (binding.M as TabLayout).addOnTabSelectedListener(TabCallback(2, theme))
                return binding.L as ConstraintLayout
            }
        }
        // Reached only when the tab layout or the pager is missing; missingId still holds the ID
        // that failed.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }
}
