/*
 * Carries only a view-model factory, which DetailFragment_MembersInjector writes; reading it
 * before then throws UninitializedPropertyAccessException.
 */
package vn.zennorex.app.ui.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * The older screen the Dagger graph registers (FragmentModule); only the injected factory is named by its callers.
 */
class DetailFragment : Fragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
}
