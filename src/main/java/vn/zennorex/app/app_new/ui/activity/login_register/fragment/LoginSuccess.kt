/*
 * Shows the post-login confirmation screen. onCreateView inflates the layout through data binding
 * and stores the binding for later use. onViewCreated then reads an ActionData from the "data"
 * argument and, when its data text is non-empty, writes that text into tvsuccess. Otherwise the
 * layout's own text stays.
 */
package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import vn.zennorex.app.R
import vn.zennorex.app.databinding.LoginSuccessBinding
import vn.zennorex.app.models.ActionData

class LoginSuccess : Fragment() {
   lateinit var binding : LoginSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.login_success, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while reading arguments is swallowed, leaving data null and the default
        // text shown.
        var data:ActionData? = null
        try {
            val extras = this.arguments
            if (extras != null) {
                // API 33 and above use the typed getParcelable. Older versions fetch an untyped
                // Parcelable, and the safe cast yields null for another type instead of throwing.
                if (Build.VERSION.SDK_INT >= 33) {
                    data = extras.getParcelable("data", ActionData::class.java)
                } else {
                    data = extras.getParcelable<Parcelable>("data") as? ActionData
                }
            }
        }catch (e:Exception){

        }
        // Both the object and its data field are null-checked, and empty text is skipped.
        if(data!=null&&data.data!=null&&data.data.toString().length>0){
            binding.tvsuccess.text = data.data.toString()
        }
    }
}
