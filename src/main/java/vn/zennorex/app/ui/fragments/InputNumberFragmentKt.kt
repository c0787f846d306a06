@file:JvmName("InputNumberFragmentKt")

package vn.zennorex.app.ui.fragments

/**
 * These keys are not read by any navigation argument code; the fragments use their own named keys.
 */
private const val ARG_PARAM1: String = "param1"

private const val ARG_PARAM2: String = "param2"
