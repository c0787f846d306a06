package vn.zennorex.app.ui.fragments.lobby

private const val ARG_PARAM1 = "param1"
/**
 * Same names as in the other lobby files; private scope keeps them from clashing.
 */
private const val ARG_PARAM2 = "param2"
