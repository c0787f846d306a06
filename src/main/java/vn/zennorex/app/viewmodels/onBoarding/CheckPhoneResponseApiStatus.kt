/*
 * Three outcomes a phone-number check can report: log in, register or error.
 */
package vn.zennorex.app.viewmodels.onBoarding

enum class CheckPhoneResponseApiStatus {
    LOGIN, REGISTER, ERROR
}
