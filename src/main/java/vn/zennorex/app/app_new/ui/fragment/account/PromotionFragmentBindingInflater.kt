/*
 * Exposes FragmentPromotionBinding::inflate as a reusable function object taking inflater,
 * optional parent and attach flag.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.databinding.FragmentPromotionBinding

internal object PromotionFragmentBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPromotionBinding> by FragmentPromotionBinding::inflate
