package vn.zennorex.app.ui.fragments

/**
 * The account settings screen that the account-info answers (UpdateAccountInfoAction,
 * AccountInfoErrorAction) are shown on.
 */
internal class AccountInfoCallbacks(val fragment: SettingAccountFragment)
