/*
 * Wraps DialogLuckyMoneyBinding.inflate as a function value, so code wanting an (inflater, parent,
 * attach) factory can create this dialog's binding.
 */
package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import android.view.LayoutInflater
import android.view.ViewGroup

import vn.zennorex.app.databinding.DialogLuckyMoneyBinding

internal object LuckyMoneyDialogBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogLuckyMoneyBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogLuckyMoneyBinding {  return DialogLuckyMoneyBinding.inflate(inflater, parent, attachToParent) }
}
