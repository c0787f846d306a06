package vn.zennorex.app.app_new.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The signed-in account of account/info: its identity, the e-mail waiting for verification,
 * whether the terms were accepted and whether the account is waiting to be deleted; its referral
 * link, banner and the phone of whoever invited it.
 */
@Parcelize
@Serializable
data class AccountInfoModel(
    val id: String = "",
    val phone: String = "",
    val fullName: String = "",
    val email: String = "",
    val pendingEmail: String = "",
    val gender: String = "",
    val termConditionConfirm: Boolean = true,
    val inActiveDelete: Boolean = false,
    val packageName: String = "",
    val packageId: String = "",
    val code: Int = 0,
    val message: String = "",
    val linkReferral: String = "",
    val imageUrlReferral: String = "",
    val userInvite: String = "",
) : Parcelable
