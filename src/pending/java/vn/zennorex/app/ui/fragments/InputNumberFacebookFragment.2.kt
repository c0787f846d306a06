package vn.zennorex.app.ui.fragments

/**
 * Only used within this file, since they are private.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
