/*
 * Holds file-private string keys for fragment argument bundles.
 */
@file:JvmName("PaymentHistoryFragmentKt")

package vn.zennorex.app.ui.fragments

private const val ARG_PARAM1 = "param1"

private const val ARG_PARAM2 = "param2"
