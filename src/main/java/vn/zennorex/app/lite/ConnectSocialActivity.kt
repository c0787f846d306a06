/*
 * Hosts the social-connect navigation graph and restarts it when a deep-link intent arrives.
 * onNewIntent reads authCode and transId from the incoming URI and logs a login_result tracking
 * event. It then resets the graph on nav_host_connect_social, passing those values plus
 * checkMomo=true as start arguments. Up navigation goes to the same nav host.
 */
package vn.zennorex.app.lite

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import vn.zennorex.a.HomeActivity
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityConnectSocialBinding
import vn.zennorex.app.player.tracking.TrackingManager

class ConnectSocialActivity : AppCompatActivity() {
    lateinit var binding: ActivityConnectSocialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectSocialBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_connect_social)
        // The !! throws if the layout has no fragment with this id.
        return NavHostFragment.findNavController(fragment!!).navigateUp()
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents that carry a data URI are handled; any other intent only reaches the
        // superclass.
        if (intent != null && intent.data != null) {
            try {

                val uri = intent?.data
                var authCode: String? = null
                var transId: String? = null
                // A missing query parameter stays null and is put into the bundle as null.
                authCode = uri?.getQueryParameter("authCode")
                transId = uri?.getQueryParameter("transId")

                val bundle = bundleOf(
                    "authCode" to authCode,
                    "transId" to transId,
                    "checkMomo" to true
                )

                try {
                    // Replaces the shared static tracking manager on HomeActivity with one bound
                    // to this activity; any tracking error is swallowed so the graph is still
                    // reset.
                    HomeActivity.trackingManager = TrackingManager(this)
                    HomeActivity.trackingManager?.sendLogAccount(
                        "login",
                        "sign-in",
                        "view",
                        "screen",
                        "login_result",
                        "",
                        "momo",
                        transId,
                        ""
                    )
                } catch (ex: Exception) {
                }

                // The graph is set again with this bundle, so its start destination receives
                // authCode, transId and checkMomo as arguments; any failure here is silently
                // ignored.
                findNavController(R.id.nav_host_connect_social).setGraph(
                    R.navigation.nav_graph_connect_social,
                    bundle
                )
            } catch (e: Exception) {
            }

        }
    }
}
