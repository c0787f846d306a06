package vn.zennorex.app.app_new.pref.delegate

/**
 * Action cho freemium password cancel callback
 */
internal object FreemiumPasswordCancelAction : () -> Unit {
    
    /**
     * Cancelling verification in kid mode must leave the screen as it is.
     */
    override fun invoke() {
        // Người dùng hủy, không làm gì cả
    }
}
