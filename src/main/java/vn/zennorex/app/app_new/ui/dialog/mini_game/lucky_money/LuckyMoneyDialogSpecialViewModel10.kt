/*
 * Builds a PostShareMiniGameVM through Koin on invoke, so it can act as a deferred view-model
 * factory; the file-level opt-in allows calling Koin's internal-API resolveViewModel.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.dialog.mini_game.lucky_money

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.mini_game.PostShareMiniGameVM

class LuckyMoneyDialogSpecialViewModel10(private val fragment: Fragment, private val qualifier: Qualifier?, private val ownerProducer: Function0<ViewModelStoreOwner>, private val extrasProducer: Function0<CreationExtras>?, private val parameters: Function0<ParametersHolder>?) : Function0<ViewModel> {
    /**
     * Owner and extras are read at call time, not at construction; a null extrasProducer falls
     * back to the fragment's default creation extras, and the fragment's Koin scope plus
     * parameters supply constructor dependencies.
     */
    override fun invoke(): ViewModel {  return resolveViewModel(PostShareMiniGameVM::class, ownerProducer.invoke().viewModelStore, null, extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras, qualifier, (fragment.getKoinScope()), parameters) }
}
