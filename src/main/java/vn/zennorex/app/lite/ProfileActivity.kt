/*
 * Shows the layout from ActivityHomeBinding and sends up navigation to the nav_host_profile host;
 * the !! makes the up action throw if that fragment is missing from the layout.
 */
package vn.zennorex.app.lite

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding

class ProfileActivity : AppCompatActivity() {
    lateinit var binding: ActivityHomeBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onSupportNavigateUp(): Boolean {
        val fragment: Fragment? =
            supportFragmentManager.findFragmentById(R.id.nav_host_profile)
        return NavHostFragment.findNavController(fragment!!).navigateUp()
    }
}
