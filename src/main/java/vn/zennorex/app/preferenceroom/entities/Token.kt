/*
 * Default identity hooks: each put or get function returns its argument unchanged, so a subclass
 * that overrides one pair can transform that token on write and on read.
 */
package vn.zennorex.app.preferenceroom.entities

/**
 * The "key_userinfo" preference entity: the x, a and r tokens. The generated
 * Preference_key_userinfo stores them and passes every value through these hooks on the way in
 * and out; the tokens are stored as given.
 */
open class Token {
    open fun putXtokenFunction(value: String?): String? = value
    open fun getXtokenFunction(value: String?): String? = value
    open fun putAtokenFunction(value: String?): String? = value
    open fun getAtokenFunction(value: String?): String? = value
    open fun putRtokenFunction(value: String?): String? = value
    open fun getRtokenFunction(value: String?): String? = value
}
