/*
 * Serializable settings record with browse, player and security sections; a section missing from
 * the input falls back to its default.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
data class Settings(
    val browse: Browse = Browse(),
    val player: Player = Player(),
    val security: Security = Security()
)
