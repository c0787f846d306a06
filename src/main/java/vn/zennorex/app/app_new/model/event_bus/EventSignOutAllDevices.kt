/*
 * Event naming the revoke reason, which is CHANGE_PASSWORD unless DELETE_ACCOUNT is passed.
 */
package vn.zennorex.app.app_new.model.event_bus

data class EventSignOutAllDevices(
    val typeRevokeAccount: TypeRevokeAccount = TypeRevokeAccount.CHANGE_PASSWORD
) {
    enum class TypeRevokeAccount {
        CHANGE_PASSWORD,
        DELETE_ACCOUNT
    }
}
