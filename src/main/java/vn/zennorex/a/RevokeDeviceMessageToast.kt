/*
 * Shows a short toast with a fixed message, using the static HomeActivity.mActivity as context.
 */
package vn.zennorex.a

import android.widget.Toast

object RevokeDeviceMessageToast : Runnable {

    override fun run() {
        Toast.makeText(HomeActivity.mActivity, "Phiên đăng nhập đã hết hạn vui lòng đăng nhập lại để tiếp tục sử dụng.", Toast.LENGTH_SHORT).show()
    }
}
