/*
 * Serializable result of a message and four integer fields, each left empty or zero when absent.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.Serializable

@Serializable
class DeleteAccountModel(
    val message: String = "",
    val ttlResend: Int = 0,
    val errorCode: Int = 0,
    val status: Int = 0,
    val ttl:Int = 0
)
