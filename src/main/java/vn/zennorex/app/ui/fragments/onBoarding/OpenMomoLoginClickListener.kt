/*
 * Click handler that clears the fragment's social arguments and then enqueues an asynchronous
 * session request, whose result MomoLoginCallback handles.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.view.View
import vn.zennorex.app.lite.api.ApiUtils

internal class OpenMomoLoginClickListener(val fragment: SignInUpPhoneNumberFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.socialArg.hashMap.clear()
        ApiUtils.createAccountService(fragment.context).createSessionLoginMomo()
            .enqueue(MomoLoginCallback(this))
    }
}
