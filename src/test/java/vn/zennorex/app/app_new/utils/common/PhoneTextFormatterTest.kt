/*
 * Checks that PhoneTextFormatter, attached to an EditText as a text watcher, inserts the pattern's
 * spaces as digits arrive and keeps no more characters than the pattern has.
 */
package vn.zennorex.app.app_new.utils.common

import android.app.Application
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhoneTextFormatterTest {

    @Test
    fun typedDigitsGetThePatternsSeparatorsAndAreCappedAtItsLength() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.addTextChangedListener(PhoneTextFormatter(field, "### ### ####"))
        field.setText("0901234567")
        assertEquals("090 123 4567", field.text.toString())
        field.setText("0901234567899")
        // 13 digits go in; the pattern holds 10 digits and 2 spaces, so the text stops at 12
        // characters.
        assertEquals(12, field.text.length)
    }
}
