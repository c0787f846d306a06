package vn.zennorex.app.player.tracking

/** A player log line for the team's log channel: its title ("user-step") and its text. */
data class DiscordVO(val title: String, val content: String)
