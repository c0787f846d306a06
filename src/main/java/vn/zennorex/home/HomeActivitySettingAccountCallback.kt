/*
 * A no-argument function object that only writes an info log through Timber.
 */
package vn.zennorex.home

import timber.log.Timber

object HomeActivitySettingAccountCallback  : () -> Unit{
    override fun invoke() {
        Timber.i( "onSettingAccountCallback")
    }
}
