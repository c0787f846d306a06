/*
 * Shows the login-success screen: it inflates the login_success layout through data binding, and
 * once the view exists it puts the string form of the "data" argument's content into tvsuccess. If
 * there is no such content, the layout's own text stays. onCreateView must run before
 * onViewCreated, because binding is lateinit.
 */
package vn.zennorex.app.ui.fragments.onBoarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import vn.zennorex.app.R
import vn.zennorex.app.databinding.LoginSuccessBinding
import vn.zennorex.app.models.ActionData

class LoginSuccess : Fragment() {
    lateinit var binding: LoginSuccessBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater, R.layout.login_success, container, false
        );
        return binding.root;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing arguments bundle or a missing "data" entry makes the !! throw a
        // NullPointerException. The catch turns that into null, so the screen keeps its default
        // text instead of crashing.
        var data = try {
            arguments?.getParcelable<ActionData>("data")!!
        } catch (e: java.lang.Exception) {
            null
        }
        data?.let { d ->
            d.data?.let {
                // If the string form is empty, the text set in the layout stays.
                if (it.toString().isNotEmpty()) {
                    binding.tvsuccess.text = it.toString()
                }
            }
        }
    }
}
