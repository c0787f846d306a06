/*
 * Serializable holder for a single message string.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

/**
 * The empty default lets decoding succeed when message is absent.
 */
@Serializable
data class AccountSocialLinkModel(
    val message: String = ""
)
