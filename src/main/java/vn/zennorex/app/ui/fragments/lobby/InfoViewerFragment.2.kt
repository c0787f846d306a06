package vn.zennorex.app.ui.fragments.lobby

/**
 * Bundle keys for fragment arguments; both sides must use the same strings.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
