/*
 * Acts as a zero-argument function that returns either the host activity's default
 * ViewModelProvider.Factory or its ViewModelStore, depending on kind, so a fragment can reach
 * activity-scoped view models.
 */
package app.ui.callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

// Supplies the host activity's view-model factory (even kinds) or store (odd kinds).
class OwnerLambda(val kind: Int, val owner: Fragment) : Lambda<Any>(0),
    Function0<Any> {

    override fun invoke(): Any {
        // Any kind outside 0 to 5, for example 7 or -1, falls through to the factory.
        return when (kind) {
            0 -> getFactory()
            1 -> getStore()
            2 -> getFactory()
            3 -> getStore()
            4 -> getFactory()
            5 -> getStore()
            else -> getFactory()
        }
    }

    fun getFactory(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke only while attached.
        return owner.requireActivity().defaultViewModelProviderFactory
    }

    fun getStore(): ViewModelStore {
        return owner.requireActivity().viewModelStore
    }
}
