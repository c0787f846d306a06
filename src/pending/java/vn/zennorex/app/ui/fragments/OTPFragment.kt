package vn.zennorex.app.ui.fragments

/**
 * Argument keys declared at file level; nothing in this file reads them.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
