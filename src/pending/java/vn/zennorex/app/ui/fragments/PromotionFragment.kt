package vn.zennorex.app.ui.fragments

/**
 * File-private keys; they are visible only within this file.
 */
private val ARG_PARAM1 = "param1"
private val ARG_PARAM2 = "param2"
