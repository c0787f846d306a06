/*
 * Writes each integer it is called with into the shared counter reference; a null argument throws.
 */
package vn.zennorex.app.lite.customview

import kotlin.jvm.internal.Ref

class CountClickSetter(val countClickKnew: Ref.IntRef) : (Int?) -> Unit{
    override fun invoke(it: Int?) {
        countClickKnew.element = it!!
    }
}
