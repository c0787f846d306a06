package vn.zennorex.a

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.jallerex.android.v2.callback.ItemClickCallBack
import kotlinx.coroutines.CoroutineScope
import vn.zennorex.app.R
import vn.zennorex.app.databinding.ActivityHomeBinding
import vn.zennorex.app.lite.adapter.GenreAdapter
import vn.zennorex.app.lite.customview.GlxTextViewBold
import vn.zennorex.app.player.GlxPlayerView
import vn.zennorex.app.utils.hideKeyboard

class HomeActivity : AppCompatActivity(), ItemClickCallBack, GenreAdapter.CallBack
    , GlxPlayerView.CallBack, LifecycleObserver, NavController.OnDestinationChangedListener
    , CoroutineScope {

    lateinit var binding: ActivityHomeBinding

    private var isReloadFloating: Boolean = true
    // Called on each navigation change. The if below sets defaults and the when then overrides
    // them, so the when wins wherever both set toolbarProfile visibility.
    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {

        // Show the toolbar everywhere except on the account screen
        if (destination.id != R.id.account_dest) {
            binding.toolbarProfile.visibility = View.VISIBLE
            // vtop follows the toolbar in the first branch only. The when never changes it, so on
            // the else case it stays visible while the toolbar is hidden.
            binding.vtop.visibility = View.VISIBLE
            binding.toolbarProfile.setNavigationIcon(R.drawable.ic_left)
        } else {
            binding.toolbarProfile.visibility = View.GONE
            binding.vtop.visibility = View.GONE
            // Leaving a text entry screen for account would otherwise keep the soft keyboard open
            // over the hidden toolbar.
            hideKeyboard(this)
        }

        // Custom toolbar for fragment
        when (destination.id) {
            R.id.promotionFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    // If the lookup throws, the title keeps the text from the previous
                    // destination.
                    binding.tvTitleAb.text = resources.getString(R.string.promotion)
                } catch (e: Exception) {
                }
            }

            R.id.paymentHistoryFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.payment_history)
                } catch (e: Exception) {
                }
            }

            R.id.settingAccountFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.setting_account)
                    hideKeyboard(this)
                } catch (e: Exception) {
                }
            }

            R.id.createViewerFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.str_title_add_profile)
                } catch (e: Exception) {
                }
            }

            R.id.settingAppFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.setting_application)
                } catch (e: Exception) {
                }
            }

            R.id.chooseAvatarFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.str_avata)
                } catch (e: Exception) {
                }
            }

            R.id.qualityDownloadFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.quality_download)
                } catch (e: Exception) {
                }
            }

            R.id.referFriendsFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.refer_friends)
                } catch (e: Exception) {
                }
            }

            R.id.qualityVideoFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.quality_video)
                } catch (e: Exception) {
                }
            }

            R.id.manageDeviceFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.manage_device)
                } catch (e: Exception) {
                }
            }

            R.id.subtitleDefaultFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.default_subtitle)
                } catch (e: Exception) {
                }
            }

            R.id.changePasswordFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.change_password)
                } catch (e: Exception) {
                }
            }

            R.id.nameFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.name)
                } catch (e: Exception) {
                }
            }

            R.id.emailFragment -> {
                binding.toolbarProfile.visibility = View.VISIBLE
                try {
                    binding.tvTitleAb.text = resources.getString(R.string.email)
                } catch (e: Exception) {
                }
            }

            R.id.account_dest -> {
                // Account uses no title text. It is cleared here because the toolbar was already
                // hidden by the first branch.
                binding.tvTitleAb.text = ""
                try {
                    // Bundle.getInt returns 0 when the key is absent, so extra is null only when
                    // arguments itself is null. A missing key falls through both checks below.
                    val extra = arguments?.getInt("reloadhome")
                    if (extra != null && extra == 2) {
                        // Emptied before reloading so that any later read of this same Bundle
                        // finds no reloadhome value and does not trigger the reload again.
                        arguments?.clear()
                        // Value 2 passes an explicit 0L, while value 1 uses reloadHome's default
                        // argument. This is the only difference between the two branches.
                        reloadHome(0L)
                        // Runs the logo's click listener as if the user tapped it, after the
                        // reload has been requested.
                        binding.ivLogo.performClick()
                        // Set only after a reload was triggered here. Destinations without
                        // reloadhome leave the flag as it was.
                        isReloadFloating = false
                    } else if (extra != null && extra == 1) {
                        arguments?.clear()
                        reloadHome()
                        binding.ivLogo.performClick()
                        isReloadFloating = false
                    }
                } catch (e: Exception) {
                }
            }

            else -> {
                // Any destination not listed above ends with the toolbar hidden and no title, even
                // though the first branch made it visible. A new toolbar screen needs its own case
                // here.
                binding.toolbarProfile.visibility = View.GONE
                binding.tvTitleAb.text = ""
            }
        }
    }

}
