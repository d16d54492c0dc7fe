package richtext

import android.app.Application
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A card badge such as "!!New!! gate *B12*": the markers are removed and the bold style sits on the bold word of the shown text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RichTextTest {

    @Test
    fun boldAfterEmphasisStylesTheBoldWordOfTheShownText() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val appearance = TextAppearanceSpanFactory(context)
        val builder = SpannableStringBuilder()

        builder.appendFormatted("!!New!! gate *B12*", appearance, RoundedBackgroundSpanFactory(context, appearance))

        assertEquals("New gate B12", builder.toString())
        // The regular style is set over the whole text; only the bold one is EXCLUSIVE_EXCLUSIVE.
        val bold = builder.getSpans(0, builder.length, TextAppearanceSpan::class.java)
            .filter { builder.getSpanFlags(it) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE }
            .map { builder.substring(builder.getSpanStart(it), builder.getSpanEnd(it)) }
        assertEquals(listOf("B12"), bold)
    }
}
