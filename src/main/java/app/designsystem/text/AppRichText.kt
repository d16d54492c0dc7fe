/*
 * Joins the segments into one annotated string and bolds each segment's emphasis ranges at their
 * offset within the whole text.
 */
package app.designsystem.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.designsystem.richtext.RichText

/** The [segments] as one text in the style of [type]; each segment's emphasis ranges are bold. */
@Composable
fun AppRichText(segments: List<RichText.Segment>, type: TextType) {
    val text = buildAnnotatedString {
        segments.forEach { segment ->
            val start = length
            append(segment.text)
            segment.emphasis.filter { it.first >= 0 && it.last < segment.text.length }.forEach {
                // Ranges are inclusive but addStyle's end is exclusive, hence the +1: a segment
                // starting at 5 with range 0..2 bolds characters 5 to 7.
                addStyle(SpanStyle(fontWeight = FontWeight.Bold), start + it.first, start + it.last + 1)
            }
        }
    }
    Text(text = text, style = type.style)
}
