/*
 * Builds a single Compose Text from a list of TextSegment values, turning plain, bold and icon
 * segments into styled runs of one AnnotatedString. Icon segments become inline placeholders;
 * their content is gathered into a map keyed by id while the string is built, and that map is then
 * passed to Text with the string. Colour for each run is chosen per segment from annotationStyle
 * or style, and style also sets the font size used to size icons.
 */
package app.richtext

import accessibility2.scalableDrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/**
 * Renders the segments, in list order, as one Text. Highlighted segments take their colour from
 * annotationStyle and all others from style.
 */
@Composable
internal fun AnnotatedText(
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    annotatedText: List<TextSegment>,
    textAlign: TextAlign? = null,
    style: TextStyle = LocalTextStyle.current,
    annotationStyle: TextStyle = LocalTextStyle.current
) {
    // Filled as a side effect of the builder below, so it holds every icon entry by the time Text
    // reads it.
    val inlineContent = mutableMapOf<String, InlineTextContent>()
    val annotatedString: AnnotatedString = buildAnnotatedString {
        // Segments are appended in order, so for [Standard "Tap ", Icon, Standard " to go"] the
        // text reads "Tap ", then one icon placeholder, then " to go".
        annotatedText.forEach {
            when (it) {
                is TextSegment.StandardSegment -> {
                    // Only colour is set here; font, size and weight come from the style given to
                    // Text.
                    append(
                        AnnotatedString(
                            text = it.text,
                            spanStyle = SpanStyle(
                                color = if (it.isHighlighted) annotationStyle.color else style.color
                            )
                        )
                    )
                }
                is TextSegment.BoldSegment -> {
                    // Read once into a local so the null check below smart-casts the same value
                    // that is used.
                    val ranges = it.ranges
                    append(
                        if (ranges != null) {
                            // Only the given ranges get the bold style.
                            AnnotatedString(
                                text = it.text,
                                spanStyles = toStyledRanges(
                                    ranges = ranges,
                                    style = SpanStyle(
                                        color = if (it.isHighlighted) annotationStyle.color else style.color,
                                        fontWeight = FontWeight.Bold,
                                    )
                                )
                            )
                        } else {
                            // With no ranges, the whole segment text is bold.
                            AnnotatedString(
                                text = it.text,
                                spanStyle = SpanStyle(
                                    color = if (it.isHighlighted) annotationStyle.color else style.color,
                                    fontWeight = FontWeight.Bold,
                                )
                            )
                        }
                    )
                }
                is TextSegment.InlineIconSegment -> {
                    // The id links the placeholder in the text to its entry in inlineContent; if
                    // two icon segments yield the same id, putAll keeps the later entry under that
                    // key.
                    val inlineContentId = it.hashCode().toString()
                    inlineContent.putAll(
                        getIconInlineContent(
                            iconModifier = iconModifier,
                            iconRes = it.iconResId,
                            color = if (it.isHighlighted) annotationStyle.color else style.color,
                            size = style.fontSize,
                            inlineContentId = inlineContentId,
                            contentDescription = it.contentDescription
                        )
                    )
                    // Inserts a placeholder character that Text swaps for the content stored under
                    // this id.
                    appendInlineContent(id = inlineContentId)
                }
            }
        }
    }

    // Span colours set above override style's colour for their runs, while style still applies to
    // everything else.
    Text(
        text = annotatedString,
        modifier = modifier,
        textAlign = textAlign,
        inlineContent = inlineContent,
        style = style
    )
}

/**
 * Returns a one-entry map whose placeholder is a square as wide and tall as the given text size,
 * centred on the line, with the icon centred inside it and tinted with the segment's colour.
 */
private fun getIconInlineContent(
    iconModifier: Modifier,
    iconRes: Int,
    color: Color,
    size: TextUnit,
    inlineContentId: String,
    contentDescription: String
): Map<String, InlineTextContent> {
    return mapOf(
        inlineContentId to InlineTextContent(
            placeholder = Placeholder(
                width = size,
                height = size,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            ),
            children = { _ ->
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The same resource id drives both the painter and the scalableDrawableRes
                    // modifier added to iconModifier.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = contentDescription,
                        modifier = iconModifier.scalableDrawableRes(iconRes),
                        tint = color
                    )
                }
            }
        )
    )
}

/**
 * Each input range becomes one styled range that shares the same SpanStyle object, taking its
 * start from the range's first and its end from its last; an empty list yields no bold spans.
 */
private fun toStyledRanges(
    ranges: List<IntRange>,
    style: SpanStyle
): List<AnnotatedString.Range<SpanStyle>> {
    return ranges.map { range ->
        AnnotatedString.Range(
            item = style,
            start = range.first,
            end = range.last
        )
    }
}
