/*
 * Renders a centered title that must fit within two lines at the screen width minus horizontal
 * padding. The default salutation is measured first. If it wraps to more lines, the fallback
 * salutation is measured the same way, and if neither fits, nothing is drawn. The chosen text is
 * then laid out through a subcomposition and shown by the private Headline composable.
 */
package headline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import gardaVex.stringWrapperResource

@Composable
internal fun AdjustableHeadline(
    modifier: Modifier = Modifier,
    state: State,
) {
    val headlineTheme = HeadlineTheme.value
    val textMeasurer = rememberTextMeasurer()
    // Width comes from the device screen rather than the incoming constraints, so measurement
    // assumes the headline spans the full screen.
    val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }.toInt()
    // Padding is subtracted from both sides. For example, a 1080 px screen at density 3 leaves
    // 1080 - 72*2 = 936 px for text.
    val headlineMaxWidth = screenWidth - with(LocalDensity.current) { TITLE_HORIZONTAL_PADDING.dp.roundToPx() } * 2
    state.defaultSalutation?.let { defaultSalutation ->
        val headlineText = stringWrapperResource(defaultSalutation)
        val headlineLayoutResult =
            textMeasurer.measure(
                text = headlineText,
                style = headlineTheme.textStyleTitle,
                constraints =
                    Constraints(
                        minWidth = 0,
                        minHeight = 0,
                        maxWidth = headlineMaxWidth,
                        maxHeight = Constraints.Infinity,
                    ),
            )
        // remember is keyed on the line count, so the decision is recomputed only when the
        // measured row count changes. With the limit of 2, a one- or two-line result keeps the
        // default.
        val shouldUseDefaultSalutation = remember(headlineLayoutResult.lineCount) {
            headlineLayoutResult.lineCount <= MAX_HEADLINE_ROWS_NUMBER
        }
        // Falls back to the shorter salutation when the default one needs too many rows
        val value = if (shouldUseDefaultSalutation) {
            headlineText
        } else {
            // A null fallback makes value null, so an overlong default with no fallback draws
            // nothing.
            state.fallbackSalutation?.let { fallbackSalutation ->
                val fallbackText = stringWrapperResource(fallbackSalutation)
                val fallbackLayoutResult =
                    textMeasurer.measure(
                        text = fallbackText,
                        style = headlineTheme.textStyleTitle,
                        constraints =
                            Constraints(
                                minWidth = 0,
                                minHeight = 0,
                                maxWidth = headlineMaxWidth,
                                maxHeight = Constraints.Infinity,
                            ),
                    )
                val shouldUseFallbackSalutation = remember(fallbackLayoutResult.lineCount) {
                    fallbackLayoutResult.lineCount <= MAX_HEADLINE_ROWS_NUMBER
                }
                if (shouldUseFallbackSalutation) {
                    fallbackText
                } else {
                    null
                }
            }
        }
        // No headline is emitted when both texts exceed the row limit.
        if (value != null) {
            SubcomposeLayout(
                modifier =
                    modifier
                        .fillMaxWidth()
                        .background(
                            color = headlineTheme.backgroundColor,
                        )
                        .padding(horizontal = TITLE_HORIZONTAL_PADDING.dp, vertical = 16.dp),
            ) { constraints ->
                val headlineSubcomposition =
                    subcompose("content") {
                        Headline(
                            modifier = Modifier,
                            text = value,
                        )
                    }
                // Only one child is subcomposed. Its measured size becomes this layout's size, and
                // it is placed at the top-left.
                val headlinePlaceable = headlineSubcomposition.first().measure(constraints)
                layout(headlinePlaceable.width, headlinePlaceable.height) {
                    headlinePlaceable.place(0, 0)
                }
            }
        }
    }
}

@Composable
private fun Headline(
    modifier: Modifier = Modifier,
    text: String,
) {
    val headlineTheme = HeadlineTheme.value
    Column(
        modifier =
            modifier
                .background(
                    color = headlineTheme.backgroundColor,
                ).fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = text,
            color = headlineTheme.tintColorTitle,
            modifier = modifier,
            style = headlineTheme.textStyleTitle,
        )
    }
}

/**
 * Maximum number of wrapped rows a salutation may take before it is rejected.
 */
private const val MAX_HEADLINE_ROWS_NUMBER = 2
/**
 * Horizontal padding in dp. It is applied on both sides in the layout and deducted twice from the
 * measurement width.
 */
private const val TITLE_HORIZONTAL_PADDING = 24
