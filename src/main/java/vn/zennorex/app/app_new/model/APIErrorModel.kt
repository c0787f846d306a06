/*
 * Decodes API error payloads with kotlinx.serialization. Every property has a default, so keys
 * missing from the payload decode to empty or zero values.
 */
package vn.zennorex.app.app_new.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The "Message", "Code" and lowercase "code" keys map to separate properties, because serial names
 * are case-sensitive.
 */
@Serializable
data class APIErrorModel(
    var message: String = "",
    var messageEn: String = "",
    val statusCode:Int = 0,
    val errorCode:Int = 0,
    val errorSocial:Int = 0,
    val error_code:Int = 0,
    val error:String = "",
    val codeDebug:String = "",
    val title:String = "",
    val ttlResend:Int = 0,
    @SerialName("time_delete")
    val timeDelete:Long = 0,
    val phone:String = "",
    @SerialName("Message")
    val messageError: MessageErrorModel = MessageErrorModel(),
    @SerialName("Code")
    val code:Int = 0,
    @SerialName("code")
    val code1:Int = 0,
    val telco: String = "",
    val voiceOTP: Int = 0,
) {
    /**
     * Returns a fixed Vietnamese text only when message is empty; messageEn is not checked.
     */
    val messageError_2: String get() {
        return if (message.isEmpty()
        ) "Không thể kết nối với máy chủ.\nThử lại hoặc liên hệ 19000000 để được hỗ trợ."
        else message
    }

    /**
     * Checks errorCode only, not error_code or either code property.
     */
    fun isNotAvailableRegion(): Boolean {
        return this.errorCode == 495
    }
}
