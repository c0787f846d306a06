package vn.zennorex.app.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * Argument keys declared at file level; nothing in this file reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The older screen the Dagger graph registers (FragmentModule); only the injected factory is named by its callers.
 */
class NameFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
