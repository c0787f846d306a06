/*
 * Uses the real Play Billing client under Robolectric, where no billing service can be bound.
 * queryPurchases must then call its error callback with the connection-failure message and never
 * call its success callback. Idling the main looper lets the failed connection attempt report
 * before the assertions run.
 */
package vn.zennorex.app.app_new.pref.billing

import android.app.Application
import android.os.Looper
import com.android.billingclient.api.BillingClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingClientSingletonTest {

    /** No Play Store here: the real billing client can't connect, so nothing is reported bought. */
    @Test
    fun purchasesQueryFailsWithoutPlayStore() {
        val billing = BillingClientSingleton(RuntimeEnvironment.getApplication())
        var failure: String? = null
        var answered = false
        // The success lambda only sets a flag, and the error lambda keeps its second argument, the
        // failure message, for comparison.
        billing.queryPurchases(BillingClient.ProductType.SUBS, { _, _ -> answered = true }, { _, error -> failure = error })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("BillingClient startConnection failed!", failure)
        assertFalse(answered)
    }
}
