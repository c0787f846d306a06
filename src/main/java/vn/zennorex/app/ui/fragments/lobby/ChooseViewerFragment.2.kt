package vn.zennorex.app.ui.fragments.lobby

private const val ARG_PARAM1 = "param1"
/**
 * Unused in this file; kept private so each fragment file can declare the same names.
 */
private const val ARG_PARAM2 = "param2"
