package app.richtext.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.richtext.AnnotatedText
import app.richtext.TextSegment
import designsystem.AppTheme

/**
 * Shows the segments as one text in the given style; highlighted segments take the theme's
 * primary colour.
 */
@Composable
fun RichText(
    segments: List<TextSegment>,
    modifier: Modifier = Modifier,
    style: RichTextStyle = RichTextStyle.Body,
) {
    val textStyle = style.textStyle
    AnnotatedText(
        modifier = modifier,
        annotatedText = segments,
        style = textStyle,
        annotationStyle = textStyle.copy(color = AppTheme.colors.primary),
    )
}
