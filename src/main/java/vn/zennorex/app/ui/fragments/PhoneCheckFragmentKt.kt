/*
 * Holds file-private bundle key strings "param1" and "param2".
 */
@file:JvmName("PhoneCheckFragmentKt")

package vn.zennorex.app.ui.fragments

private const val NUMBER_PHONE = "param1"

private const val ARG_PARAM2 = "param2"
