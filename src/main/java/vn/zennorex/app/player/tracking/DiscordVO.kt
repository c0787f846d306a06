package vn.zennorex.app.player.tracking

/** An error report of the player (a title and its content), sent by TrackingManager.addLogDiscord. */
class DiscordVO(var username: String?, var content: String?)
