/*
 * Draws a single-choice row of Material 3 segmented buttons, one per list item, with the selected
 * index kept in remembered state. Each segment's border, label style and corner radius come from
 * the current flavor's theme through the private helpers, picked by whether that segment is the
 * selected one. A click first stores the new index, which recomposes the row with the new styles,
 * and then hands the item to onclick.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package segmentedcontrol

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import modifiers.segmentStyle
import app.resource.ViewIds
import app.ui.entry.testTagId

/**
 * Segmented Control
 *
 * @param list         The items list, they will populate each button
 * @param modifier     Modifier to be applied to the column holding the Segmented Control
 * @param enabled      When false the row fills the available width, when true it keeps its own width
 * @param labelFormatter Will be used to get the label of each item
 * @param initialSelectedPosition will be used to set the initial selected position, falls back to 0 when it is past the last item
 * @param onclick      receives the clicked item from [list]
 */
@Composable
fun <T : Any> SegmentedControl(
    list: List<T>,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    labelFormatter: @Composable (T) -> String = { it.toString() },
    initialSelectedPosition: Int = 0,
    onclick: (T) -> Unit
) {
    // Remembered without keys, so later changes to initialSelectedPosition or list do not reset
    // the selection; only a click changes it.
    var selectedIndex by remember {
        mutableIntStateOf(getInitialSelectedPosition(initialSelectedPosition, list))
    }
    Column(modifier = modifier) {
        // The row overlaps neighbouring buttons by this amount so their borders merge into one
        // line; it is taken from the unselected outline, for example 2.dp for the lh flavor.
        val borderWidth = getBorder(false).width
        val rowModifier = Modifier.height(36.dp)
        SingleChoiceSegmentedButtonRow(
            modifier = if (!enabled) rowModifier.fillMaxWidth() else rowModifier,
            space = borderWidth
        ) {
            list.forEachIndexed { index, item ->
                val selected = index == selectedIndex
                val colors = getColors()
                // The same selected flag drives the text style, the border and, through getShape,
                // the corner radius.
                val theme = getThemeForState(selected)
                val border = getBorder(selected)
                val itemModifier = Modifier.segmentStyle(enabled = true)
                val shape = getShape(selected, index, list)
                // onClick sets selectedIndex before calling onclick, and list[index] is the same
                // object as item.
                SegmentedButton(
                    selected = selected,
                    onClick = {
                        selectedIndex = index
                        onclick(list[index])
                    },
                    shape = shape,
                    modifier = itemModifier,
                    colors = colors,
                    border = border,
                    icon = {},
                    label = {
                        Text(
                            modifier = Modifier.testTagId(getLabelResId(index)),
                            text = labelFormatter(item),
                            textAlign = TextAlign.Center,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = theme.textStyle
                        )
                    }
                )
            }
        }
    }
}

/**
 * Here enabled means selected: true gives the flavor's ACTIVE style and false gives its INACTIVE
 * style.
 */
@Composable
private fun getThemeForState(
    enabled: Boolean
): SegmentedControlDataTheme {
    return if (enabled) {
        SegmentedControlTheme.getThemeForControlState(SegmentState.ACTIVE)
    } else {
        SegmentedControlTheme.getThemeForControlState(SegmentState.INACTIVE)
    }
}

/**
 * A style without an outline, such as the az active style, gets a zero-width stroke with an
 * unspecified color.
 */
@Composable
private fun getBorder(
    enabled: Boolean
): BorderStroke {
    return getThemeForState(enabled).outline ?: BorderStroke(0.dp, Color.Unspecified)
}

/**
 * Starts from the Material defaults and overrides only the two container colors; the label color
 * comes from the theme's textStyle instead.
 */
@Composable
private fun getColors(): SegmentedButtonColors {
    val theme: SegmentedControlTheme = SegmentedControlTheme.get()
    return SegmentedButtonDefaults.colors().copy(
        activeContainerColor = theme.active.backgroundColor,
        inactiveContainerColor = theme.inactive.backgroundColor
    )
}

/**
 * The first five positions get their own test tag id; a sixth or later item reuses the first one's
 * id.
 */
private fun getLabelResId(index: Int): Int {
    return when (index) {
        0 -> ViewIds.segmentedControlItem1
        1 -> ViewIds.segmentedControlItem2
        2 -> ViewIds.segmentedControlItem3
        3 -> ViewIds.segmentedControlItem4
        4 -> ViewIds.segmentedControlItem5
        else -> ViewIds.segmentedControlItem1
    }
}

/**
 * For a list of 3, position 2 is kept and position 5 falls back to 0; for an empty list lastIndex
 * is -1, so any non-negative position gives 0.
 */
private fun <T> getInitialSelectedPosition(initialSelectedPosition: Int, list: List<T>): Int {
    if (initialSelectedPosition <= list.lastIndex) {
        return initialSelectedPosition
    }
    return 0
}

/**
 * Rounds the outer corners of the first and last segments with the theme's box radius.
 */
@Composable
private fun getShapeForTerminalElement(
    shape: CornerBasedShape,
    segmentedControlTheme: SegmentedControlDataTheme,
    index: Int,
    items: List<Any>
): CornerBasedShape {
    val borderRadius = CornerSize(segmentedControlTheme.boxRadius)
    var result: CornerBasedShape
    if (index == 0) {
        result = shape.copy(
            topStart = borderRadius,
            bottomStart = borderRadius
        )
    } else {
        // Middle indexes are rejected, since only the outer corners of the end segments are
        // rounded here.
        if (index != items.lastIndex) {
            throw IllegalArgumentException(
                "should be invoked only for first or last element, index=" + index + ", lastIndex=" + items.lastIndex
            )
        }
        result = shape.copy(
            topEnd = borderRadius,
            bottomEnd = borderRadius
        )
    }
    // A one-item list hits the index 0 branch, so this also rounds its end corners, giving all
    // four corners the radius.
    if (items.lastIndex == 0) {
        result = result.copy(
            topEnd = borderRadius,
            bottomEnd = borderRadius
        )
    }
    return result
}

@Composable
private fun getShape(
    enabled: Boolean,
    selectedIndex: Int,
    list: List<Any>
): Shape {
    // The radius comes from the selected or unselected style; every flavor shown uses the same
    // radius for both.
    val segmentedControlTheme: SegmentedControlDataTheme = getThemeForState(enabled)
    // itemShape gives middle segments RectangleShape, which is not a CornerBasedShape, so only the
    // end segments reach getShapeForTerminalElement.
    val defaultShape: Shape = SegmentedButtonDefaults.itemShape(selectedIndex, list.size)
    return if (defaultShape is CornerBasedShape) {
        getShapeForTerminalElement(defaultShape, segmentedControlTheme, selectedIndex, list)
    } else {
        defaultShape
    }
}
