package vn.zennorex.app.app_new.model.mini_game

import kotlinx.serialization.Serializable

/** A mini game of game/info: its event and game ids (eventId 0 = no game). */
@Serializable
data class MiniGameInfoModel(
    val eventId: Int = 0,
    val gameId: Int = 0,
    val userId: String = "",
    val name: String = "",
    val startDate: String = "",
    val endDate: String = "",
    val dataClient: DataClientMiniGameModel = DataClientMiniGameModel(),
)
