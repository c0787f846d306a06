@file:JvmName("InputPasswordFragmentKt")

package vn.zennorex.app.ui.fragments

/**
 * These keys are not read by the argument parsing, which uses its own named keys.
 */
private const val ARG_PARAM1: String = "param1"

private const val ARG_PARAM2: String = "param2"
