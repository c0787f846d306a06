/*
 * Lists four request states: LOADING, ERROR, DONE and NORMAL.
 */
package vn.zennorex.app.viewmodels

enum class HomeResponseApiStatus {
    LOADING,
    ERROR,
    DONE,
    NORMAL

}
