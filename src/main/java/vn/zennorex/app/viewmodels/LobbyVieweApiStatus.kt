/*
 * Lists the states an API call's status can take, including EXPIRED.
 */
package vn.zennorex.app.viewmodels

enum class LobbyVieweApiStatus {LOADING,ERROR,DONE, NORMAL, EXPIRED}
