/*
 * Plain Int constants, one per tab, numbered 1 to 4.
 */
package vn.zennorex.activity

// Bottom tab positions a deep link opens through HomeActivity.updateNavigation.
const val IS_CLICK_SEARCH = 1
const val IS_CLICK_COMINGSOON = 2
const val IS_CLICK_DOWNLOAD = 3
const val IS_CLICK_MY_ACCOUNT = 4
