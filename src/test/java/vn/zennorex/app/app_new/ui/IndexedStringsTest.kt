/*
 * Renders two screens under Robolectric and checks which characters their styled spans cover: a
 * confirmation dialog's clickable span over the formatted phone number, and the bold typeface
 * spans over three pass names on a movie pass page. Each test builds a bare FragmentActivity and
 * attaches the screen to it. It then reads the TextView's text as a Spanned and maps every span's
 * start and end back to a substring, so a span set at a wrong offset shows up as the wrong words.
 */
package vn.zennorex.app.app_new.ui

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.zennorex.app.R
import vn.zennorex.app.app_new.ui.dialog.ConfirmAccountVerifyDialog
import vn.zennorex.app.app_new.ui.fragment.other_screen.movie_pass_detail.InformationMoviePassFragment
import vn.zennorex.app.app_new.utils.common.CustomTypefaceSpan
import vn.zennorex.app.app_new.utils.formatPhoneNumber

/** Screens whose code marks parts of a string resource by offset or by the words it must hold. */
@RunWith(RobolectricTestRunner::class)
class IndexedStringsTest {
    /**
     * Koin's global context is stopped after each test, so the next test's Application can start
     * it again without finding it already started.
     */
    @After
    fun stop() = stopKoin()

    /**
     * setup() takes this bare FragmentActivity through create, start and resume, which is enough
     * to host a dialog or a fragment.
     */
    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /** Sign-up's offer of a code by voice call marks the phone number, which its code finds 37 characters into the subtitle. */
    @Test
    fun theVoiceCodeOfferMarksThePhoneNumber() {
        val dialog = ConfirmAccountVerifyDialog.newInstance("0988888888", listener = object : ConfirmAccountVerifyDialog.EventDialog {
            override fun onClickConfirm() {}
            override fun onClickSendViaSMS() {}
            override fun onClickChangePhone() {}
            override fun onDismiss() {}
        })
        dialog.show(activity().supportFragmentManager, "verify")
        // Runs the fragment transaction that show() posted and anything else queued, so the
        // dialog's view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val subtitle = dialog.requireView().findViewById<TextView>(R.id.tvSubTitle)!!.text as Spanned
        // single() also fails the test when the subtitle holds no clickable span, or more than
        // one.
        val span = subtitle.getSpans(0, subtitle.length, ClickableSpan::class.java).single()
        // The expected text comes from the same formatPhoneNumber call on the raw number, so the
        // check follows the formatting rule rather than a fixed string.
        assertEquals("0988888888".formatPhoneNumber(), subtitle.substring(subtitle.getSpanStart(span), subtitle.getSpanEnd(span)))
    }

    /** The movie pass page sets the three passes' names in bold within its text. */
    @Test
    fun theMoviePassPageNamesItsPassesInBold() {
        val host = activity()
        // commitNow runs the transaction at once, so the fragment's view is in the activity before
        // findViewById; android.R.id.content is the activity's own content frame.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InformationMoviePassFragment.newInstance()).commitNow()
        val text = host.findViewById<TextView>(R.id.tvContentMoviePass)!!.text as Spanned
        // The comparison is against a list, so both the names and the order getSpans returns them
        // in must match.
        assertEquals(listOf("Viet Movie Pass", "Hollywood Movie Pass", "Unlimited Movie Pass"),
            text.getSpans(0, text.length, CustomTypefaceSpan::class.java).map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
    }
}
