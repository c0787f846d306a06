/*
 * Resolves a PostRequestGoogleApiVM through Koin each time it is invoked. It takes the view-model
 * store of the owner returned by ownerProducer. Creation extras come from extrasProducer when one
 * is given, otherwise from the fragment's defaults. The Koin scope is taken from the fragment. The
 * qualifier and the parameters producer are passed through unchanged.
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
import vn.zennorex.app.app_new.ui.view_model.utils.PostRequestGoogleApiVM

internal class ViewModelProducer8(
    private val fragment:Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer:()->ViewModelStoreOwner,
    private val extrasProducer:(()->CreationExtras)?,
    private val parameters:(()-> ParametersHolder)?
):Function0<PostRequestGoogleApiVM>{
    override fun invoke(): PostRequestGoogleApiVM {
        // ownerProducer runs on every invoke, so the owner is looked up at resolution time and not
        // when this producer is constructed.
        val owner = ownerProducer.invoke().viewModelStore
        // A null extrasProducer falls back to the fragment's defaultViewModelCreationExtras; a
        // non-null producer replaces them entirely.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            PostRequestGoogleApiVM::class, owner, null, defaultExtras, qualifier, scope, parameters
        )

    }
}
