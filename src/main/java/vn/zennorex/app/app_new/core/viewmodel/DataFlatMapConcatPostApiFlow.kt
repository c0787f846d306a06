/*
 * Each call hands out a new MutableStateFlow that starts as null.
 */
package vn.zennorex.app.app_new.core.viewmodel

import kotlinx.coroutines.flow.MutableStateFlow

internal object DataFlatMapConcatPostApiFlow : () -> MutableStateFlow<Any?> {
    override fun invoke(): MutableStateFlow<Any?> = MutableStateFlow(null)
}
