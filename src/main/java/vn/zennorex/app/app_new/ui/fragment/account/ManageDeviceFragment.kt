/*
 * Shows the devices signed in to the account and lets the user revoke one. When the view is set
 * up, it records a listing view event, attaches a `ManageDeviceAdapter` to the RecyclerView and
 * then asks `getDevicesVM` for the list. The observer feeds each list result into the adapter. A
 * revoke tapped in a row goes through `postAccountDeviceRevokeVM`, and its success requests the
 * whole list again. The screen id it sets on creation is restored or removed in `onDestroy`.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.androidx.viewmodel.ext.android.viewModel

import vn.zennorex.app.R
import vn.zennorex.app.adapters.ManageDeviceAdapter
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.model.data_api.DataAccountDeviceRevokePostAPI
import vn.zennorex.app.app_new.model.data_api.DataEmptyPostAPI
import vn.zennorex.app.app_new.ui.view_model.account.GetDevicesVM
import vn.zennorex.app.app_new.ui.view_model.account.PostAccountDeviceRevokeVM
import vn.zennorex.app.databinding.FragmentManageDeviceBinding
import vn.zennorex.app.lite.common.GlxUtils
import vn.zennorex.app.tracking.insider.ins_view_listing
import vn.zennorex.tracking.utils.ScreenIDUtils
import vn.zennorex.app.app_new.utils.toast

class ManageDeviceFragment :
    BaseFragment<FragmentManageDeviceBinding>() {

    /**
     * Assigned only in initRcvDevices and read by the list observer, so a list result delivered
     * before that assignment would throw an uninitialized-property error.
     */
    private lateinit var manageDeviceAdapter: ManageDeviceAdapter
    private val getDevicesVM: GetDevicesVM by viewModel()
    private val postAccountDeviceRevokeVM: PostAccountDeviceRevokeVM by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentManageDeviceBinding
        get() = FragmentManageDeviceBinding::inflate

    override fun initValue(view: View, savedInstanceState: Bundle?) {
        init()
        initRcvDevices()
        callApiGetDevices()
    }

    private fun init() {
        ins_view_listing("manage device", "")
    }

    override fun initFirst() {
        super.initFirst()
        // The same "device_manage" literal is compared in onDestroy, so the two must stay
        // identical or the back screen id is never restored.
        ScreenIDUtils.setCurrentAppScreenID("device_manage")
    }

    override fun initObserver() {
        super.initObserver()
        getDevicesVM.observe(viewLifecycleOwner, onSuccess = { response, _, _ ->
            manageDeviceAdapter.submitList(response)
        }, onError = { _, _, errorData ->
            toast(errorData.message)
        })
        // On success the list is fetched again rather than the row being removed locally, so the
        // adapter always shows what the server returns after the revoke.
        postAccountDeviceRevokeVM.observe(viewLifecycleOwner, onSuccess = { _, _, _ ->
            callApiGetDevices()
        }, onError = { _, _, _ ->
            GlxUtils.showSnackBar(resources.getString(R.string.delete_not_sucess), 1)
        })
    }

    private fun initRcvDevices() {
        // The listener hands over the tapped row's device id string, which becomes the deviceId of
        // the revoke request.
        manageDeviceAdapter = ManageDeviceAdapter(ManageDeviceAdapter.DeviceListener {
            callApiDeviceRevoke(it)
        })
        binding.rcvDevice.adapter = manageDeviceAdapter
    }

    private fun callApiGetDevices() {
        getDevicesVM.callAPI(DataEmptyPostAPI())
    }

    private fun callApiDeviceRevoke(deviceID: String) {
        postAccountDeviceRevokeVM.callAPI(DataAccountDeviceRevokePostAPI().apply {
            deviceId = deviceID
        })
    }

    override fun onDestroy() {
        // Restore the previous screen id if this screen is still current, otherwise just drop it
        if (ScreenIDUtils.getCurrentScreenID() == "device_manage") {
            ScreenIDUtils.setCurrentAppScreenID(ScreenIDUtils.getBackScreenID(),true)
        } else {
            ScreenIDUtils.removeAppScreenID("device_manage")
        }
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            ManageDeviceFragment().apply {
                // The bundle is empty, so the fragment reads no arguments.
                arguments = Bundle().apply {

                }
            }
    }
}
