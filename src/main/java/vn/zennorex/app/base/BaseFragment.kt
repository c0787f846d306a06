/*
 * Reads its layout, toolbar id and nav host id from the arguments set by newInstance, so it must
 * be created there; requireArguments throws otherwise. Every navigation call goes to the
 * NavHostFragment found by id in this fragment's own child manager. Each call returns quietly,
 * with false or nothing, when no host is found.
 */
package vn.zennorex.app.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController

/**
 * One tab of MainActivity's pager: its own layout, toolbar and navigation host, so every tab keeps
 * its own back stack.
 */
class BaseFragment : Fragment() {
    private val layoutRes get() = requireArguments().getInt(KEY_LAYOUT)
    private val toolbarId get() = requireArguments().getInt(KEY_TOOLBAR)
    private val navHostId get() = requireArguments().getInt(KEY_NAV_HOST)

    /**
     * Looked up afresh on each use rather than kept, so it reflects the child manager's current
     * contents.
     */
    private val navController: NavController?
        get() = (childFragmentManager.findFragmentById(navHostId) as? NavHostFragment)?.navController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutRes, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = navController ?: return
        // The toolbar is wired only once a graph has set a current destination.
        if (controller.currentDestination != null) {
            view.findViewById<Toolbar>(toolbarId)?.setupWithNavController(controller)
        }
    }

    /** True when this tab went back one screen itself; false leaves back to the activity. */
    fun onBackPressed(): Boolean = navController?.navigateUp() ?: false

    fun popToRoot() {
        val controller = navController ?: return
        // This is the start destination of the graph holding the current screen. Popping with
        // inclusive false keeps that screen and drops everything above it.
        val start = controller.currentDestination?.parent?.startDestinationId ?: return
        controller.popBackStack(start, false)
    }

    fun handleDeepLink(intent: Intent?): Boolean = navController?.handleDeepLink(intent) ?: false

    companion object {
        private const val KEY_LAYOUT = "layout"
        private const val KEY_TOOLBAR = "toolbar"
        private const val KEY_NAV_HOST = "nav_host"

        fun newInstance(layoutRes: Int, toolbarId: Int, navHostId: Int) = BaseFragment().apply {
            arguments = bundleOf(KEY_LAYOUT to layoutRes, KEY_TOOLBAR to toolbarId, KEY_NAV_HOST to navHostId)
        }
    }
}
