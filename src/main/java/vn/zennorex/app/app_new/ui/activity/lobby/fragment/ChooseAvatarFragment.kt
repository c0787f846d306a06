/*
 * Shows a grid of avatars to choose from and returns the picked one to the previous screen. When
 * the view is set up, it wires the back button, builds the adapter with the current avatar id from
 * the navigation arguments, and then requests the avatar list. The observer shows a progress bar,
 * hides it again, fills the adapter when data arrives, or shows a toast with the error message.
 * Tapping an avatar stores it as a navigation result and pops back.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataListAvatarPostAPI
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVChooseAvatar
import vn.zennorex.app.app_new.ui.view_model.user.GetListAvatar2VM
import vn.zennorex.app.app_new.utils.common.GridSpaceItemDecoration
import vn.zennorex.app.app_new.utils.extension.fastInitRecyclerViewCustom
import vn.zennorex.app.app_new.utils.extension.gone
import vn.zennorex.app.app_new.utils.extension.visible
import vn.zennorex.app.app_new.utils.setNavigationResult
import vn.zennorex.app.app_new.utils.toast
import vn.zennorex.app.databinding.FragmentChooseAvatarBinding
import vn.zennorex.app.models.ChooseAvatarModel

class ChooseAvatarFragment : BaseFragment<FragmentChooseAvatarBinding>() {

    private val getListAvatarVM : GetListAvatar2VM by viewModel()
    /**
     * Set only in initRcvAvatar; the success callback calls updateList on it, so it must be built
     * before any response is handled, which is why initValue builds it before making the call.
     */
    private lateinit var adapterRCVChooseAvatar : AdapterRCVChooseAvatar

    private val args : ChooseAvatarFragmentArgs by navArgs()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseAvatarBinding get() = FragmentChooseAvatarBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        // Order matters: the adapter must exist before callApiGetListAvatar can deliver data into
        // it.
        initListenerViews()
        initRcvAvatar()
        callApiGetListAvatar()
    }

    private fun initListenerViews() {
        setListenerViews(binding.imgBack){
            when(it) {
                R.id.imgBack -> navController.popBackStack()
            }
        }
    }

    private fun callApiGetListAvatar() {
        // The request is sent with a default DataListAvatarPostAPI, so it carries no filter from
        // this screen.
        getListAvatarVM.callAPI(DataListAvatarPostAPI())
    }

    override fun initObserver() {
        super.initObserver()
        // The four callbacks map, in order, to showing the progress bar, hiding it, replacing the
        // adapter's list with the response, and toasting the error message.
        getListAvatarVM.observe(viewLifecycleOwner, {
            binding.prbLoading.visible()
        }, {
            binding.prbLoading.gone()
        },{ dataResponse, headers, code ->
            adapterRCVChooseAvatar.updateList(dataResponse)
        }, {code,_,errorData ->
            toast(errorData.message)
        })
    }

    private fun initRcvAvatar() {
        // The current id is passed straight from the navigation arguments, and it is an empty
        // string when the caller gave none.
        adapterRCVChooseAvatar = AdapterRCVChooseAvatar(requireContext(),args.currentId,
            object : AdapterRCVChooseAvatar.EventRecyclerView{
                override fun onItemClicked(data: ChooseAvatarModel, position: Int) {
                    // Hand the picked avatar back to the previous screen
                    this@ChooseAvatarFragment.setNavigationResult(data, "keyChooseAvatar")
                    // The result is set before popping, so it is already stored under that key
                    // when the previous screen comes back.
                    navController.popBackStack()
                }
            })

        // The same span count feeds both the layout and the spacing decoration, so the gaps line
        // up with the columns.
        val spanCount = resources.getInteger(R.integer.span_count_avatar)
        binding.layoutRecyclerCustomView.fastInitRecyclerViewCustom(adapterRCVChooseAvatar,
            spanCount = spanCount)

        binding.layoutRecyclerCustomView.recyclerView.apply {
            val spacingGridItem = this.resources.getDimension(R.dimen.size_spacing_grid_item).toInt()
            this.addItemDecoration(GridSpaceItemDecoration(spanCount, spacingGridItem, true, true))
        }
    }
}
