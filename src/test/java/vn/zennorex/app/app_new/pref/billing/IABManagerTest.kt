package vn.zennorex.app.app_new.pref.billing

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import vn.zennorex.app.app_new.model.promotion_package_display.promotion_offer.ItemSVODModel
import vn.zennorex.app.app_new.network.prefModule
import vn.zennorex.app.app_new.network.viewModelModule
import vn.zennorex.app.app_new.ui.view_model.account.StubCalls
import vn.zennorex.app.lite.api.ApiUtils
import vn.zennorex.app.player.AccountManager
import vn.zennorex.app.player.DeviceInfo
import vn.zennorex.app.player.SFUtils

/**
 * Job 10: buying a plan through Google Play. The real billing client (7.1.1) finds no Play Store
 * here and answers BILLING_UNAVAILABLE to every connection, so nothing is bought.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IABManagerTest {

    @Test
    fun aPlanBoughtThroughPlayReachesBillingWhichAnswersUnavailableAndNothingIsBought() {
        StubCalls.start()
        try {
            buyThroughPlay()
        } finally {
            stopKoin()
            StubCalls.stop()
        }
    }

    private fun buyThroughPlay() {
        StubCalls.startKoinModules()
        loadKoinModules(listOf(prefModule, viewModelModule))
        val context = RuntimeEnvironment.getApplication()
        val sf = SFUtils(context)
        sf.saveGToken(ApiUtils.createAccountService(context).getConfigure(DeviceInfo.getListDeviceNew(context)).execute().headers()["x-fim-gtoken"])
        sf.saveAToken(ApiUtils.createAccountService(context).login1("0901234567", "123456", "0901234567").execute().headers()["x-fim-atoken"])
        assertTrue(AccountManager.isLogin(context))

        val setups = mutableListOf<Int>()
        BillingClientSingleton.getInstance().addBillingClientListener(object : BillingClientListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                setups += billingResult.responseCode
            }
            override fun onTransactionUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {}
        })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val iab = IABManager(activity, activity)
        idleUntil { setups.isNotEmpty() }
        val beforeBuying = setups.size
        var bought = false
        iab.startPaymentSVOD("premium_1_month", ItemSVODModel(), onSuccess = { _, _ -> bought = true })
        idleUntil { setups.size > beforeBuying }

        assertTrue("the purchase asked billing to connect", setups.size > beforeBuying)
        assertFalse(setups.contains(BillingClient.BillingResponseCode.OK))
        assertFalse(bought)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
