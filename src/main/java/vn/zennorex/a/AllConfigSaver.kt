/*
 * Stores each received app configuration model as the session configuration on the instance
 * returned by SessionManager.getInstance().
 */
package vn.zennorex.a

import vn.zennorex.app.app_new.model.AllConfigAppModel
import vn.zennorex.app.app_new.pref.SessionManager

internal object AllConfigSaver : (AllConfigAppModel) -> Unit {
    override fun invoke(response: AllConfigAppModel) {
        SessionManager.getInstance().sessionConfigApp = response
    }
}
