/*
 * Binds the login methods to either an activity or a fragment. Builder stores an optional result
 * callback. Then build creates the manager and runs the matching setup at once, so the returned
 * object is ready for login calls.
 */
package vn.zennorex.app.app_new.pref.login_manager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class LoginMethodManager(
    callback: LoginResultCallback?
) : LoginMethodImpl(callback) {


    fun setup(appCompatActivity: AppCompatActivity) {
        initLoginMethod(appCompatActivity = appCompatActivity)
    }

    fun setup(fragment: Fragment) {
        initLoginMethod(fragment = fragment)
    }

    class Builder {
        private var callback: LoginResultCallback? = null

        /**
         * Returns the base type, while the fragment overload returns LoginMethodManager.
         */
        fun build(appCompatActivity: AppCompatActivity): LoginMethodImpl {
            val manager = LoginMethodManager(callback)
            manager.setup(appCompatActivity)
            return manager
        }

        fun build(fragment: Fragment): LoginMethodManager {
            val manager = LoginMethodManager(callback)
            manager.setup(fragment)
            return manager
        }

        /**
         * If this is never called, build passes a null callback to the manager.
         */
        fun setCallback(callback: LoginResultCallback): Builder {
            this.callback = callback
            return this
        }
    }
}
