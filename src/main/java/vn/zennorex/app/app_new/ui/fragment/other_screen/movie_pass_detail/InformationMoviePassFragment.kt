/*
 * Shows a fixed movie pass information text, drawn in a gray color, with three pass names set in
 * bold inside it. initValue fills the text once through initData. No click handling is done in
 * this file, although the class declares View.OnClickListener.
 */
package vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import vn.zennorex.app.R
import vn.zennorex.app.app_new.core.BaseFragment
import vn.zennorex.app.app_new.utils.asColor
import vn.zennorex.app.app_new.utils.extension.setBoldString
import vn.zennorex.app.databinding.FragmentInformationMoviePassBinding

class InformationMoviePassFragment :
    BaseFragment<FragmentInformationMoviePassBinding>(), View.OnClickListener {

  companion object {
    @JvmStatic
    fun newInstance() = InformationMoviePassFragment()
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInformationMoviePassBinding
    get() = FragmentInformationMoviePassBinding::inflate

  override fun initValue(view: View, savedInstanceState: Bundle?) {
    initData()
  }

  private fun initData() {
    // The color resource is turned into a color value before the call, and the spread operator
    // passes the array of names as separate vararg values.
    binding.tvContentMoviePass.setBoldString(
        getString(R.string.str_content_movie_pass),
        R.color.colorTextGray08.asColor(requireContext()),
        dataToBold = *arrayOf("Viet Movie Pass", "Hollywood Movie Pass", "Unlimited Movie Pass")
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Set after super.onCreate returns, so any value given to the flag during the base class
    // onCreate is replaced here.
    isHaveNavController = false
  }
}
