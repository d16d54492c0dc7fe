/*
 * Tests the badge rich-text helpers under Robolectric with a plain Application. appendFormatted
 * strips the "!!" and "*" markers from its source, appends the shown text, and attaches
 * TextAppearanceSpans from the given factories. The other two tests measure and draw
 * RoundedBackgroundSpan with a style of size 40 while passing a paint of size 10. They expect both
 * the reported width and the drawn box to follow the styled text plus the padding dimension on
 * each side.
 */
package richtext

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import androidx.test.core.app.ApplicationProvider
import app.resource.DimenIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A card badge such as "!!New!! gate *B12*": the markers are removed and the bold style sits on the bold word of the shown text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RichTextTest {

    @Test
    fun boldAfterEmphasisStylesTheBoldWordOfTheShownText() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val appearance = TextAppearanceSpanFactory(context)
        val builder = SpannableStringBuilder()

        // The source has 18 characters. Without the markers the shown text has 12, "New gate B12",
        // and B12 spans indexes 9 to 12.
        builder.appendFormatted("!!New!! gate *B12*", appearance, RoundedBackgroundSpanFactory(context, appearance))

        assertEquals("New gate B12", builder.toString())
        // The regular style is set over the whole text; only the bold one is EXCLUSIVE_EXCLUSIVE.
        val bold = builder.getSpans(0, builder.length, TextAppearanceSpan::class.java)
            .filter { builder.getSpanFlags(it) == Spannable.SPAN_EXCLUSIVE_EXCLUSIVE }
            .map { builder.substring(builder.getSpanStart(it), builder.getSpanEnd(it)) }
        assertEquals(listOf("B12"), bold)
    }

    @Test
    fun roundedBadgeReservesItsStyledTextAndBothPaddings() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val style = TextAppearanceSpan(Typeface.DEFAULT, 40f, 0f, 0)
        val styled = TextPaint().also { style.updateMeasureState(it) }
        val padding = context.resources.getDimension(DimenIds.roundedBackgroundPadding)

        // The paint passed in has text size 10, so a width matching the size-40 measure shows that
        // the span measures with its own style. Math.round matches the expectation to the Int that
        // getSize returns.
        val width = RoundedBackgroundSpan(context, style).getSize(TextPaint().also { it.textSize = 10f }, "B12", 0, 3, null)

        assertEquals(Math.round(styled.measureText("B12") + 2 * padding), width)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun roundedBadgeBoxFitsItsStyledText() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val style = TextAppearanceSpan(Typeface.DEFAULT, 40f, 0f, 0)
        val glyphs = Rect().also { TextPaint().also { p -> style.updateMeasureState(p) }.getTextBounds("B12", 0, 3, it) }
        val padding = context.resources.getDimension(DimenIds.roundedBackgroundPadding)
        val box = RectF()
        // NATIVE graphics mode gives real text measurement and glyph bounds. Only drawRoundRect is
        // overridden, to record the box, and the 400×200 bitmap is the target for any other
        // drawing.
        val canvas = object : Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888)) {
            override fun drawRoundRect(rect: RectF, rx: Float, ry: Float, paint: Paint) = box.set(rect)
        }

        // The arguments are the text, start 0, end 3, x 0, top 0, baseline 100, bottom 150, and
        // the paint.
        RoundedBackgroundSpan(context, style).draw(canvas, "B12", 0, 3, 0f, 0, 100, 150, TextPaint().also { it.textSize = 10f })

        // With x at 0, the box's right edge is expected at the glyphs' right bound plus one
        // padding on each side, within 0.01 px.
        assertEquals(glyphs.right + 2 * padding, box.right, 0.01f)
    }
}
