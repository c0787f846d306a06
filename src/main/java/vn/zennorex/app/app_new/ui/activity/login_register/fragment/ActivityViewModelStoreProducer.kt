/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there outlive the fragment;
 * invoke it only while the fragment is attached.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
