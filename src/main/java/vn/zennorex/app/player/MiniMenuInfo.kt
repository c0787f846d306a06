package vn.zennorex.app.player

/** One episode of a series' episode menu, kept as JSON by SFUtils.saveJsonEpisodeDefault. */
class MiniMenuInfo(var episode: Int?, var link: String?, var viewStatus: Int)
