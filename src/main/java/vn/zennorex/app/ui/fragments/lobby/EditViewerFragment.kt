package vn.zennorex.app.ui.fragments.lobby

private const val ARG_PARAM1 = "param1"
/**
 * Private to this file and unused within it.
 */
private const val ARG_PARAM2 = "param2"
