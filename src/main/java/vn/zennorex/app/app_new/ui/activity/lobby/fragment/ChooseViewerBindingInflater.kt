/*
 * Exposes FragmentChooseViewerBinding::inflate as a function object by delegation, so it fits any
 * three-argument inflater slot.
 */
package vn.zennorex.app.app_new.ui.activity.lobby.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import vn.zennorex.app.databinding.FragmentChooseViewerBinding

object ChooseViewerBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseViewerBinding by FragmentChooseViewerBinding::inflate
