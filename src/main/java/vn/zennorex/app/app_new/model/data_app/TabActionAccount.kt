/*
 * Models the rows of an account menu as a sealed hierarchy in which each subclass fixes a default
 * title, icon and display flags. The companion builds lists in one fixed order. createMenuTabs
 * filters that list by login, kid, tablet and remote config state. Every list then passes through
 * refreshIndex so each item's index equals its list position. Adapter extensions look rows up by
 * type and edit shortTitle in place, using index as the adapter position to refresh.
 */
package vn.zennorex.app.app_new.model.data_app

import android.content.Context
import kotlin.reflect.KClass
import vn.zennorex.app.R
import vn.zennorex.app.app_new.pref.SessionManager
import vn.zennorex.app.app_new.ui.adapter.AdapterRCVTabAccount
import vn.zennorex.app.app_new.utils.isKid
import vn.zennorex.app.app_new.utils.isLogged
import vn.zennorex.app.app_new.utils.extension.isOnConfig
import vn.zennorex.app.lite.common.ScreenUtils

/**
 * shortTitle is the only mutable property; updateShortTitle changes it on the live item. index is
 * meant to match the item's position once refreshIndex has run.
 */
sealed class TabActionAccount(
    val index: Int = 0,
    val title: String,
    var shortTitle: String = "",
    val highlightTitle: String = "",
    val isNew: Boolean = false,
    val showArrow: Boolean = false,
    val icon: Int
) {
    // Rebuilds this tab as the same kind, keeping only the values that kind takes
    private fun copy(
        title: String = this.title,
        shortTitle: String = this.shortTitle,
        index: Int = this.index,
        highlightTitle: String = this.highlightTitle,
        isNew: Boolean = this.isNew,
        icon: Int = this.icon,
        showArrow: Boolean = this.showArrow
    ): TabActionAccount {
        // The when is exhaustive over the sealed subclasses, so a new subclass needs a branch here
        // to compile. Values a subclass does not accept are reset to base defaults. For example, a
        // QuickLogin whose shortTitle was set to "5" comes back with shortTitle "", and a
        // YourCoupon always comes back with showArrow false.
        return when (this) {
            is AccountSettings -> AccountSettings(title, showArrow, index, icon)
            is AppSettings -> AppSettings(title, showArrow, index, icon)
            is CashbackShopping -> CashbackShopping(title, isNew, showArrow, index, icon)
            is Introduce -> Introduce(title, showArrow, index, icon)
            is AccountReferral -> AccountReferral(title, showArrow, index, icon)
            is Language -> Language(title, shortTitle, showArrow, index, icon)
            is Logout -> Logout(title, showArrow, index, icon)
            is MoviePass -> MoviePass(title, shortTitle, showArrow, index, icon)
            is QuickLogin -> QuickLogin(title, showArrow, index, icon)
            is RegulationsService -> RegulationsService(title, showArrow, index, icon)
            is YourCoupon -> YourCoupon(title, highlightTitle, index, icon)
        }
    }

    companion object {
        /**
         * Returns all eleven tabs unfiltered, with indices 0 through 10 in the listed order.
         */
        fun createAllMenuTabs(): List<TabActionAccount> {
            val allTabs = listOf(
                QuickLogin(),
                MoviePass(),
                AccountSettings(),
                AppSettings(),
                Language(),
                YourCoupon(),
                CashbackShopping(),
                RegulationsService(),
                AccountReferral(),
                Introduce(),
                Logout()
            )
            return refreshIndex(allTabs)
        }

        fun createMenuTabs(context: Context): List<TabActionAccount> {
            // Each condition is read once here, so the filters below see a single consistent
            // snapshot.
            val sessionConfigApp = SessionManager.instance.sessionConfigApp
            val isLogged = context.isLogged()
            val isKid = context.isKid()
            val isTablet = ScreenUtils.isTablet1(context)
            val allTabs = mutableListOf(
                QuickLogin(),
                MoviePass(),
                AccountSettings(),
                AppSettings(),
                Language(),
                YourCoupon(),
                CashbackShopping(),
                RegulationsService(),
                AccountReferral(),
                Introduce(),
                Logout()
            ).also {
                // Quick login needs both a logged-in user and the config switch on; failing either
                // drops it.
                if (!isLogged || !sessionConfigApp.signupsigninQuickLogin.isOnConfig()) {
                    it.removeTab<QuickLogin>()
                }
                if (!isLogged || !sessionConfigApp.accountReferral.isOnConfig()) {
                    it.removeTab<AccountReferral>()
                }
                // Any one of kid mode, config off or a tablet screen is enough to drop the
                // cashback row.
                if (isKid || !sessionConfigApp.cashbackATAccountpage.isOnConfig() || isTablet) {
                    it.removeTab<CashbackShopping>()
                }
                // Logged-out users lose MoviePass and Logout, leaving no account-specific rows.
                if (!isLogged) {
                    it.removeTab<MoviePass>()
                    it.removeTab<Logout>()
                }
                // Language and Introduce are dropped on every path here; only createAllMenuTabs
                // keeps them.
                it.removeTab<Language>()
                it.removeTab<Introduce>()
            }
            // For example, logged out, not kid, phone and cashback on leaves AccountSettings,
            // AppSettings, YourCoupon, CashbackShopping and RegulationsService. These are
            // reindexed 0 to 4, so YourCoupon gets index 2 instead of its default 0.
            return refreshIndex(allTabs)
        }

        /**
         * Reification lets the is-check see T at runtime. removeIf drops every matching item, not
         * just the first.
         */
        private inline fun <reified T : TabActionAccount> MutableList<TabActionAccount>.removeTab() {
            this.removeIf { it is T }
        }

        /**
         * Does nothing if no row of type T is present. Otherwise it mutates the first match and
         * refreshes the adapter position stored in its index. That position is correct only while
         * the adapter holds a list produced by refreshIndex.
         */
        inline fun <reified T : TabActionAccount> AdapterRCVTabAccount.updateShortTitle(shortTitle: String) {
            currentList.find { it is T }?.run {
                this.shortTitle = shortTitle
                notifyItemChanged(this.index)
            }
        }

        // Sets each tab's index to its position in the list
        private fun refreshIndex(list: List<TabActionAccount>): List<TabActionAccount> {
            // copy builds new instances, so references held to the pre-refresh items keep their
            // old index and are not the objects in the returned list.
            return list.mapIndexed { index, item ->
                item.copy(index = index)
            }
        }

        fun AdapterRCVTabAccount.getTabAction(tabType: KClass<out TabActionAccount>): TabActionAccount? {
            // Compares exact runtime classes, so passing TabActionAccount::class never matches,
            // since every item is a concrete subclass.
            return currentList.firstOrNull { it::class == tabType }
        }

        inline fun <reified T : TabActionAccount> AdapterRCVTabAccount.getTabAction(): TabActionAccount? {
            // Uses an is-check instead, so T = TabActionAccount returns the first row of any type.
            return currentList.firstOrNull { it is T }
        }
    }

    class QuickLogin(
        title: String = "Đăng nhập nhanh",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_quick_login,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)

    /**
     * The default shortTitle of "0" is shown until updateShortTitle<MoviePass> replaces it.
     */
    class MoviePass(
        title: String = "Movie Pass",
        shortTitle: String = "0",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_movie_pass_svg,
    ) : TabActionAccount(
        index = index,
        title = title,
        shortTitle = shortTitle,
        showArrow = showArrow,
        icon = icon
    )

    class AccountSettings(
        title: String = "Thiết lập tài khoản",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_profile_svg,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)

    class AppSettings(
        title: String = "Cài đặt ứng dụng",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_setting_app,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)

    /**
     * Language carries its current value in shortTitle, in the same way MoviePass does.
     */
    class Language(
        title: String = "Ngôn ngữ",
        shortTitle: String = "Tiếng Việt",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_language,
    ) : TabActionAccount(
        index = index,
        title = title,
        shortTitle = shortTitle,
        showArrow = showArrow,
        icon = icon
    )

    /**
     * YourCoupon accepts no showArrow, so it always has the base default of false and shows
     * highlightTitle instead.
     */
    class YourCoupon(
        title: String = "Ưu đãi của bạn",
        highlightTitle: String = "Nhập mã",
        index: Int = 0,
        icon: Int = R.drawable.ic_input_promotion,
    ) : TabActionAccount(
        index = index,
        title = title,
        highlightTitle = highlightTitle,
        icon = icon
    )

    /**
     * This is the only subclass that defaults isNew to true; all others leave it false.
     */
    class CashbackShopping(
        title: String = "Mua sắm hoàn tiền",
        isNew: Boolean = true,
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_msht_svg,
    ) : TabActionAccount(
        index = index,
        title = title,
        isNew = isNew,
        showArrow = showArrow,
        icon = icon
    )

    class RegulationsService(
        title: String = "Quy chế sử dụng dịch vụ",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_privacy_policy_svg,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)

    class AccountReferral(
        title: String = "Giới thiệu bạn bè",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_refer_friends,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)

    class Introduce(
        title: String = "Giới thiệu",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_info,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)

    class Logout(
        title: String = "Đăng xuất",
        showArrow: Boolean = true,
        index: Int = 0,
        icon: Int = R.drawable.ic_ui_icons_logout,
    ) : TabActionAccount(index = index, title = title, showArrow = showArrow, icon = icon)
}
