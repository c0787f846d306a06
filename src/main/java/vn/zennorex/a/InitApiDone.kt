/*
 * Acts as a no-argument callback that does nothing when invoked.
 */
package vn.zennorex.a

internal object InitApiDone : () -> Unit {
    fun doNothing() {}
    override fun invoke() {
        doNothing()
    }
}
