/*
 * Wraps FragmentAccountBinding.inflate as one three-argument function object, so code that expects
 * a (LayoutInflater, ViewGroup?, Boolean) factory can take it, and invoke forwards all three
 * arguments unchanged.
 */
package vn.zennorex.app.app_new.ui.fragment.account

import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import vn.zennorex.app.databinding.FragmentAccountBinding

/**
 * The super-constructor arguments give arity 3, the owning binding class, the method name and its
 * JVM signature, matching the inflate call made in invoke.
 */
internal object AccountFragmentBindingInflater :
    FunctionReferenceImpl(
        3, FragmentAccountBinding::class.java, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lvn/zennorex/app/databinding/FragmentAccountBinding;",
        0
    ),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAccountBinding = FragmentAccountBinding.inflate(inflater, parent, attachToParent)
}
