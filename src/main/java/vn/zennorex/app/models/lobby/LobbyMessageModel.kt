package vn.zennorex.app.models.lobby

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The lobby's message (notification/lobby/message): what to show over the viewer list, and
 * whether the account has accepted the terms.
 */
@Parcelize
@Serializable
data class LobbyMessageModel(
    val code: Int = 0,
    val data: Data = Data(),
    val termConditionConfirm: Boolean = true,
) : Parcelable
