/*
 * Draws a segmented control: an outlined row in which each option takes an equal share of the
 * width. The selected option gets the clicked colours and border width. The picker holds no state,
 * so the caller must update selectedIndex from onOptionSelected for the highlight to move.
 */
package app.ui.picker

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/**
 * A row of options of which one is picked ([selectedIndex]), drawn with the flavour's
 * [SingleOptionPickerTheme]; a tap on an option reports its index.
 */
@Composable
fun SingleOptionPicker(
    listOfContent: List<String>,
    modifier: Modifier = Modifier,
    onOptionSelected: (Int) -> Unit = {},
    selectedIndex: Int = 0,
) {
    // All colours, radii and border widths come from this theme, which is read once for the whole
    // row.
    val theme = SingleOptionPickerTheme.get()
    // The outer border uses outRadius, and the 2dp padding keeps each option's inRadius shape
    // inside it.
    Row(
        modifier = modifier
            .border(BorderStroke(1.dp, theme.outlineColor), RoundedCornerShape(theme.outRadius))
            .padding(2.dp),
    ) {
        // An index outside the list, such as -1, selects nothing. An empty list draws only the
        // outlined frame.
        listOfContent.forEachIndexed { index, option ->
            val clicked = index == selectedIndex
            // Both states use clickedTextStyle, so only colours and border width change. Modifier
            // order matters: clip comes before background so the fill stays rounded, and padding
            // comes last so the tap area and selected semantics cover the whole cell.
            Text(
                text = option,
                color = if (clicked) theme.clickedTextColor else theme.notClickedTextColor,
                style = theme.clickedTextStyle,
                modifier = Modifier
                    .weight(1f)
                    .clip(RoundedCornerShape(theme.inRadius))
                    .background(if (clicked) theme.clickedBackgroundColor else theme.notClickedBackgroundColor)
                    .border(
                        if (clicked) theme.clickedBorderWidth else theme.notClickedBorderWidth,
                        theme.outlineColor,
                        RoundedCornerShape(theme.inRadius),
                    )
                    .semantics { selected = clicked }
                    .clickable(role = Role.Tab) { onOptionSelected(index) }
                    .padding(vertical = 8.dp, horizontal = 4.dp),
            )
        }
    }
}
