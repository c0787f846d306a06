package vn.zennorex.app.app_new.pref.delegate

/**
 * Action cho smart TV password cancel callback
 */
internal object SmartTVPasswordCancelAction : () -> Unit {
    
    /**
     * Cancel in kid mode leaves everything unchanged.
     */
    override fun invoke() {
        // User cancelled, nothing to do
    }
}
