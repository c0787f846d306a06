/*
 * Hosts the social-connect navigation graph and hands it the "typeSocialLink" intent extra as its
 * start arguments. initValue builds those arguments after the base setup and then sets the graph
 * on navController. Activity results go first to the visible fragment when it is a
 * ConnectSocialNewFragment, then to the default handling. Pressing back does nothing here.
 */
package vn.zennorex.app.app_new.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.os.bundleOf
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseActivity
import vn.zennorex.app.app_new.ui.fragment.connect_social.ConnectSocialNewFragment
import vn.zennorex.app.app_new.utils.checkNull
import vn.zennorex.app.databinding.ActivityConnectSocialNewBinding

class ConnectSocialNewActivity : BaseActivity<ActivityConnectSocialNewBinding>() {

    override val bindingInflater: (LayoutInflater) -> ActivityConnectSocialNewBinding =
        ActivityConnectSocialNewBinding::inflate

    override fun initValue(savedInstanceState: Bundle?, intent: Intent?) {
        super.initValue(savedInstanceState, intent)
        // The key matches the extra's name, so the start fragment reads the argument as
        // "typeSocialLink".
        val bundle = bundleOf(
            "typeSocialLink" to intent?.getStringExtra("typeSocialLink").checkNull()
        )
        // The bundle passed with the graph becomes the arguments of the graph's start destination.
        navController.setGraph(R.navigation.nav_graph_connect_social_new, bundle)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val currentFragment = this.currentFragment
        // The fragment handles the result before super runs. Results that arrive while any other
        // fragment is visible only get the default handling.
        if (currentFragment is ConnectSocialNewFragment)
            (currentFragment as? ConnectSocialNewFragment)?.handleActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override val navHostFragmentID: Int = R.id.nav_host_fragment

    override fun onBackPressed() {
        // Back navigation is disabled on this screen
    }
}
