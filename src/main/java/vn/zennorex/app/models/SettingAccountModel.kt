/*
 * Holds an account's settings, such as contact details, language, subtitle and resolution, along
 * with its methods, Profile records and an optional Voucher.
 */
package vn.zennorex.app.models

/**
 * socialAccount is typed Any?, so its shape is not fixed here and it must be cast before use.
 */
data class SettingAccountModel(
    val active: Int?,
    val createdAt: String?,
    val email: String?,
    val fullName: String?,
    val id: String?,
    val imageUrl: String?,
    val language: String?,
    val methods: List<Method>?,
    val pendingEmail: String?,
    val phone: String?,
    val platform: String?,
    val profiles: List<Profile>?,
    val resolution: String?,
    val shortId: String?,
    val socialAccount: Any?,
    val subtitle: String?,
    val updatedAt: String?,
    val version: Int?,
    val voucher: Voucher?
)
