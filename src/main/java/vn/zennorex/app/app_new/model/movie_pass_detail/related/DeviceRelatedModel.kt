/*
 * Kotlinx-serializable set of device criteria; each is a list of strings that decodes as empty
 * when the input omits it.
 */
package vn.zennorex.app.app_new.model.movie_pass_detail.related

import kotlinx.serialization.Serializable

@Serializable
data class DeviceRelatedModel(
    val branch: List<String> = emptyList(),
    val modelId: List<String> = emptyList(),
    val os: List<String> = emptyList(),
    val osVersion: List<String> = emptyList(),
    val platform: List<String> = emptyList()
)
