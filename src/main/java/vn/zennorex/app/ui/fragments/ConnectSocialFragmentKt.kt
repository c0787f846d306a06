/*
 * Holds two private string keys that are visible only inside this file.
 */
package vn.zennorex.app.ui.fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
