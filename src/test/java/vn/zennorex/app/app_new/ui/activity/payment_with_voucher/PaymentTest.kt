/*
 * Drives the voucher payment activity end to end under Robolectric, signed in through
 * SignedInScreens before each test and ended after it. Each test builds the real activity and
 * polls with settle until the screen shows the server's answers. It then taps through the screen
 * by view id. One test starts payment straight from a title and tries promotion codes. The other
 * reaches payment from the lobby's plan chooser and checks the checkout-error dialog.
 */
package vn.zennorex.app.app_new.ui.activity.payment_with_voucher

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import vn.zennorex.app.R
import vn.zennorex.app.app_new.model.data_app.DataPaymentTVODModel
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.begin
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.dialog
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.end
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.firstList
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.press
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.row
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.screen
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.settle
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.text
import vn.zennorex.app.app_new.ui.activity.SignedInScreens.view
import vn.zennorex.app.app_new.ui.activity.lobby.LobbyActivity
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment.ChooseOfferFragment
import vn.zennorex.app.app_new.ui.activity.payment_with_voucher.fragment.PaymentWithVoucherConfirmFragment

/** Paying for a plan through the real payment screens, signed in as 0901234567 (no package) on a fresh stand-in each test. */
@RunWith(RobolectricTestRunner::class)
class PaymentTest {

    /**
     * Read afresh at each use, so it is always the running test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Opens the session for this phone and password before every test; end, run after each test,
     * is its counterpart.
     */
    @Before
    fun start() = begin("0901234567", "123456")

    @After
    fun stop() = end()

    @Test
    fun aRentalIsPaidWithAVoucherEnteredOnThePaymentScreenAndABadCodeIsRefused() {
        // The title's detail opens the payment as PaymentWithVoucherActivity.startPaymentTVODActivity does.
        val intent = Intent(app, PaymentWithVoucherActivity::class.java).putExtra("fromScreen", "movie_detail")
            .putExtra("keyDataPaymentTVOD", DataPaymentTVODModel("t7", "al-t7"))
            .putExtra(PaymentWithVoucherActivity.TypeStartDestination::class.java.name, PaymentWithVoucherActivity.TypeStartDestination.PAYMENT_TVOD.ordinal)
        // setup runs create through resume, so the activity's first requests are already under way
        // when settle starts polling.
        val payment = Robolectric.buildActivity(PaymentWithVoucherActivity::class.java, intent).setup().get()
        // Waits until the bottom total has been filled with a price starting with 45.
        settle { payment.text(R.id.tvValueTotalBottom).startsWith("45") }
        // With no offer applied yet, the total equals the unit price.
        assertEquals(payment.text(R.id.tvValueUnitPrice), payment.text(R.id.tvValueTotalBottom))

        // Opening the offer chooser swaps the shown screen to ChooseOfferFragment; the code field
        // exists only once that fragment's view has been created.
        payment.view(R.id.layoutChooseOffer).performClick()
        settle { payment.screen() is ChooseOfferFragment && payment.screen()!!.view != null }
        // Every code goes through this same path: fill the field, then press Apply.
        fun apply(code: String) {
            (payment.view(R.id.edtPromoCode) as EditText).setText(code)
            payment.view(R.id.btnApplyOffer).press()
        }
        // An unknown code is refused with the text under the field.
        apply("KHONGCO")
        settle { payment.text(R.id.tvErrorPromotionCode).isNotEmpty() }
        assertEquals("Mã khuyến mãi không hợp lệ", payment.text(R.id.tvErrorPromotionCode))

        // A good code is described, added once confirmed (not a second time), then applied from the list.
        apply("XEMPHIM")
        // A valid code first opens a dialog describing the offer; the action button's presence
        // shows that the dialog is laid out.
        settle { payment.dialog()?.findViewById<View>(R.id.btnAction) != null }
        assertEquals("Thuê miễn phí phim Kho Báu Cuối Cùng trong 48 giờ", payment.dialog()!!.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
        // Confirming adds the offer as row 0 of the list. That row is kept before the second try
        // changes what the screen shows.
        payment.dialog()!!.findViewById<View>(R.id.btnAction)!!.press()
        val addon = payment.view(R.id.layoutRecyclerCustomView).firstList()!!.row(0)
        // The same code a second time is refused as already used, which shows that the confirm
        // stored it.
        apply("XEMPHIM")
        settle { payment.text(R.id.tvErrorPromotionCode).isNotEmpty() }
        assertEquals("Mã đã được sử dụng", payment.text(R.id.tvErrorPromotionCode))
        // Applying the row's offer moves on to the confirmation screen, where the free rental
        // brings the total to a figure starting with 0.
        addon.findViewById<View>(R.id.btnApplyAddon)!!.performClick()
        settle { payment.screen() is PaymentWithVoucherConfirmFragment && payment.text(R.id.tvValueTotalBottom).startsWith("0") }
        assertEquals(true, payment.text(R.id.tvValueTotalBottom).startsWith("0"))

        // Paying a zero total ends in the success dialog. Its title is compared with the app's own
        // string, so the check follows the translation.
        payment.view(R.id.btnPayment).press()
        settle { payment.dialog()?.findViewById<TextView>(R.id.tvTitle) != null }
        assertEquals(payment.getString(R.string.str_payment_success), payment.dialog()!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }

    @Test
    fun aPlanChosenFromTheLobbyReachesBillingWhichAnswersUnpaidAndThePaymentScreenSaysSo() {
        // Opened with fromScreen set to home, as the home screen starts it.
        val lobby = Robolectric.buildActivity(LobbyActivity::class.java, Intent(app, LobbyActivity::class.java).putExtra("fromScreen", "home")).setup().get()
        // The layout shows the CTA from the start; the lobby's message, once in, gives it its action.
        settle { lobby.text(R.id.textView32).isNotEmpty() && lobby.view(R.id.btnCTA).isShown }
        lobby.view(R.id.btnCTA).press()

        // The plans are listed, one row a package type; Continue lists the chosen type's plans.
        settle { lobby.dialog()?.findViewById<RecyclerView>(R.id.recyclerView)?.childCount == 2 }
        val plans = lobby.dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)!!
        assertEquals(listOf("Gói Cơ Bản 1 tháng", "Gói Cao Cấp 1 tháng"), (0..1).map { plans.row(it).findViewById<TextView>(R.id.tvPackageName)!!.text.toString() })
        // Continue replaces the list with the chosen type's plans; tvLength appearing marks that
        // second list.
        lobby.dialog()!!.findViewById<View>(R.id.btnContinue)!!.press()
        settle { lobby.dialog()?.findViewById<View>(R.id.tvLength) != null }
        // Picking the first plan starts PaymentWithVoucherActivity rather than showing it, so the
        // test takes the intent and builds the activity itself.
        lobby.dialog()!!.findViewById<RecyclerView>(R.id.recyclerView)!!.row(0).performClick()

        val started = shadowOf(lobby).nextStartedActivity
        assertEquals(PaymentWithVoucherActivity::class.java.name, started.component?.className)
        // Built from the exact intent the lobby sent, so the payment screen gets the lobby's
        // extras.
        val payment = Robolectric.buildActivity(PaymentWithVoucherActivity::class.java, started).setup().get()
        settle { payment.text(R.id.tvValuePackageName).isNotEmpty() }
        // For this account without a package, paying ends in the dialog whose title is the
        // checkout-error string.
        payment.view(R.id.btnPayment).press()
        settle { payment.dialog()?.findViewById<TextView>(R.id.tvTitle) != null }
        assertEquals(payment.getString(R.string.an_error_occurred_during_the_checkout_process), payment.dialog()!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
    }
}
