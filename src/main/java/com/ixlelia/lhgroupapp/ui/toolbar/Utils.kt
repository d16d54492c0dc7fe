/*
 * Toolbar title helpers: an invisible layout that reports the height difference between two
 * renderings of a title, and a modifier extension that positions a title.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import com.ixlelia.lhgroupapp.ui.toolbar.core.ToolbarDefaults

// Invisible layout that measures the title collapsed and expanded and reports the height difference.
@Composable
internal fun MeasureToolbarTitleHeightDiff(
    text: String,
    isExpanded: Boolean,
    onMeasured: (Int) -> Unit
) {
    val theme = ToolbarTheme.current()

    // Keyed on onMeasured, so a new callback instance rebuilds the policy, which calls it on every
    // measure pass.
    val measurePolicy = remember(onMeasured) {
        MeasurePolicy { measurables, constraints ->
            val collapsedTitlePlaceable = measurables[0].measure(constraints)
            val expandedTitlePlaceable = measurables[1].measure(constraints)

            // For example, heights 96 and 56 report 40; the result is negative if the first child
            // is taller.
            onMeasured(expandedTitlePlaceable.measuredHeight - collapsedTitlePlaceable.measuredHeight)

            // Places neither child, so nothing is drawn.
            layout(collapsedTitlePlaceable.width, collapsedTitlePlaceable.height) { }
        }
    }

    Layout(
        modifier = Modifier.alpha(0f),
        measurePolicy = measurePolicy,
        content = {
            ToolbarTitle(theme, text, progress = 0f, isLarge = isExpanded)
            ToolbarTitle(theme, text, progress = 1f, isLarge = isExpanded)
        }
    )
}

/**
 * Keeps the receiver's modifiers first, then appends the ToolbarDefaults alignment and the theme's
 * horizontal margin.
 */
internal fun Modifier.toolbarTitle(theme: ToolbarTheme) = run {
    then(
        ToolbarDefaults
            .modifier(Modifier, Alignment.TopStart, Alignment.BottomStart)
            .padding(horizontal = theme.toolbarDimens.toolbarTitleHorizontalMargin)
    )
}
