/*
 * Produces PostGetOTPRegisterVM when invoked. The ViewModelStore comes from ownerProducer, and the
 * extras come from extrasProducer or the fragment's defaults. Koin's resolveViewModel returns the
 * instance already in that store or creates it from the definition matching name, using parameters
 * and the fragment's Koin scope.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package vn.zennorex.app.app_new.ui.activity.login_register.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

import vn.zennorex.app.app_new.ui.view_model.account.PostGetOTPRegisterVM

class PostGetOTPRegisterViewModelProducer(
    private val fragment: Fragment,
    name: Qualifier?,
    ownerProducer: Function0<ViewModelStoreOwner>,
    extrasProducer: Function0<CreationExtras?>?,
    parameters: Function0<ParametersHolder>?
) : Function0<PostGetOTPRegisterVM> {
    private val ownerProducer = ownerProducer
    private val extrasProducer = extrasProducer

    private val parameters = parameters
    private val name = name

    override fun invoke(): PostGetOTPRegisterVM {
        // Calling ownerProducer here rather than in the constructor defers the owner lookup until
        // invoke runs, so an activity owner need not exist when this object is constructed.
        val viewModelStore = ownerProducer().viewModelStore
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        return resolveViewModel(
            PostGetOTPRegisterVM::class,
            viewModelStore,
            extras = extras,
            qualifier = name,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
