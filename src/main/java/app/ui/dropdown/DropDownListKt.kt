/*
 * Renders a read-only exposed dropdown: an anchor row shows the label, the display text of the
 * selected item and an arrow icon, and a menu lists every value. The selected index and the open
 * flag live in remembered MutableState objects that are handed to DropdownMenuContent, whose item
 * clicks write back into them. Each change of the open flag restarts a LaunchedEffect that
 * animates the arrow between 0 and 180 degrees. Every frame is copied into a state that the icon
 * reads. Colors, shapes, padding, text styles and the icon placement all come from
 * DropDownListTheme.get().
 */
package app.ui.dropdown

import accessibility2.contentDescriptionWithRole
import accessibility2.visibleFocusBorder
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.Icon
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.util.collections.indexOfOrNull

// region Simple backing fields
private fun MutableState<Int>.getSelectedIndex() = value

/**
 * Internal rather than private because DropdownMenuContent writes the selection through it from
 * another file.
 */
internal fun MutableState<Int>.setSelectedIndex(value: Int) { this.value = value }

private fun MutableState<Boolean>.isExpanded() = value

/**
 * Internal for the same reason: menu item clicks close the menu from DropdownMenuContent.
 */
internal fun MutableState<Boolean>.setExpanded(value: Boolean) { this.value = value }

private fun MutableState<Float>.getArrowRotation() = value

/**
 * Called on every animation frame from the animateTo block, so each write recomposes whichever
 * ProvideIcon reads the angle.
 */
private fun MutableState<Float>.setArrowRotation(v: Float) { this.value = v }
// endregion

/**
 * Reusable Drop Down List
 *
 * Expects [values] with selected list item.
 * By default displays first item from [values] or [initialValue] if provided.
 *
 * @param values list items to preview and select from.
 * @param prepareDisplayValue method providing displayed list item value based on [T] value.
 * @param onSelectedItemChange callback with parameter [T] of item that was selected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T> DropDownList(
    label: String,
    values: List<T>,
    prepareDisplayValue: (T?) -> String,
    onSelectedItemChange: (T) -> Unit,
    modifier: Modifier = Modifier,
    initialValue: T? = null
) {
    // Read on every composition, so the whole control follows whatever theme get() returns at that
    // point.
    val dropDownListTheme = DropDownListTheme.get()
    // The start index is the result of indexOfOrNull, or 0 when that is null. remember has no
    // keys, so later changes to values or initialValue do not reset the selection. With an empty
    // values list the index stays 0, getOrNull yields null and prepareDisplayValue receives null.
    val selectedIndex = remember { mutableStateOf(values.indexOfOrNull(initialValue) ?: 0) }
    // Despite its name, this is the live open/closed flag. The menu box toggles it, an anchor
    // click sets it, and both dismissal and item clicks clear it.
    val initiallyExpanded = remember { mutableStateOf(false) }

    // The angle the icon draws starts at 0f and seeds the Animatable. Both are remembered, so a
    // half-finished rotation survives recomposition.
    val arrowRotationDegree = remember { mutableStateOf(0f) }
    val arrowRotation = remember { Animatable(arrowRotationDegree.getArrowRotation()) }
    // Reading the state here subscribes this composition and supplies the effect key. Each flip
    // cancels the running animation and starts from the current angle, so closing at 90 degrees
    // mid-opening animates 90 to 0.
    val expanded = initiallyExpanded.isExpanded()

    LaunchedEffect(expanded) {
        when {
            // Reads the flag again inside the coroutine; at launch it matches the key value that
            // started the effect.
            initiallyExpanded.isExpanded() -> arrowRotation.animateTo(
                targetValue = 180f
            ) { arrowRotationDegree.setArrowRotation(value) }

            else -> arrowRotation.animateTo(
                targetValue = 0f
            ) { arrowRotationDegree.setArrowRotation(value) }
        }
    }

    Box(
        modifier = modifier.visibleFocusBorder()
    ) {
        // onExpandedChange ignores the requested value and flips the current flag instead.
        ExposedDropdownMenuBox(initiallyExpanded.isExpanded(), { initiallyExpanded.toggleChangeValue() }) {
            // The anchor's clickable only ever opens the menu. contentDescriptionWithRole with
            // merged descendants presents the row as one DropdownList node whose description joins
            // the label and the current display text.
            Row(
                Modifier
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable)
                    .clickable(
                        onClickLabel = stringResource(ResourceIds.dropdown_expand_click_label),
                        onClick = { initiallyExpanded.setExpanded(true) }
                    )
                    .border(1.dp, dropDownListTheme.borderColor, shape = dropDownListTheme.borderShape)
                    .fillMaxWidth()
                    .background(dropDownListTheme.backgroundColor)
                    .padding(dropDownListTheme.paddingValues)
                    .drawBehind({
                        // 2dp is converted to pixels for the current density. The line is centred
                        // on the bottom edge, so half the stroke falls below the row bounds.
                        val lineHeight = 2.dp.toPx()
                        drawLine(
                            color = dropDownListTheme.underscoreColor,
                            start = Offset(x = 0f, y = size.height),
                            end = Offset(x = size.width, y = size.height),
                            strokeWidth = lineHeight
                        )
                    })
                    .contentDescriptionWithRole(
                        contentDescription = stringResource(
                            ResourceIds.dropdown_content_description,
                            label,
                            prepareDisplayValue(values.getOrNull(selectedIndex.getSelectedIndex()))
                        ),
                        role = Role.DropdownList,
                        mergeDescendants = true
                    ),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Weight 1f gives the texts the width left over after the trailing icon. The
                // column is hidden from accessibility because the merged row description already
                // speaks both texts.
                Column(
                    Modifier
                        .heightIn(min = dropDownListTheme.boxHeight)
                        // Fix the accessibility focus order for labels and main values.
                        // Labels should not have a focus itself, they should be only seen as
                        // descriptions to the user. Semantics do that here
                        .semantics { hideFromAccessibility() }
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(
                        dropDownListTheme.labelValuePadding,
                        Alignment.CenterVertically
                    )
                ) {
                    Text(text = label, style = dropDownListTheme.labelTextStyle)
                    Row(
                        Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // Limited to one ellipsized line; weight 1f keeps room for the inline icon
                        // when that placement is used.
                        Text(
                            text = prepareDisplayValue(values.getOrNull(selectedIndex.getSelectedIndex())),
                            modifier = Modifier.weight(1f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = dropDownListTheme.mainTextStyle,
                        )
                        // The theme flag picks exactly one icon position: inline beside the value
                        // text here, or trailing and vertically centred at row level below.
                        if (dropDownListTheme.alignIconWithMainTextOnly) {
                            ProvideIcon(arrowRotationDegree.getArrowRotation())
                        }
                    }
                }
                if (!dropDownListTheme.alignIconWithMainTextOnly) {
                    ProvideIcon(
                        arrowRotationDegree.getArrowRotation(),
                        Modifier.align(Alignment.CenterVertically)
                    )
                }
            }
            // Shown while the flag is true, and dismissal clears it. exposedDropdownSize sizes the
            // menu to the anchor. The white background is fixed rather than taken from the theme.
            DropdownMenu(
                initiallyExpanded.isExpanded(),
                { initiallyExpanded.setExpanded(false) },
                Modifier
                    .exposedDropdownSize()
                    .background(Color.White),
                content = {
                    DropdownMenuContent(
                        values,
                        onSelectedItemChange,
                        prepareDisplayValue,
                        initiallyExpanded,
                        selectedIndex,
                        dropDownListTheme
                    ).Content()
                }
            )
        }
    }
}


/**
 * A decorative icon with no content description, rotated by the animated angle: 0 when closed, 180
 * when open.
 */
@Composable
private fun ProvideIcon(degree: Float, modifier: Modifier = Modifier) {
    Icon(
        painter = painterResource(id = DrawableIds.icon_dropdown),
        contentDescription = null,
        modifier.rotate(degree)
    )
}


/**
 * Utility to flip selected boolean field
 */
private fun MutableState<Boolean>.toggleChangeValue() {
    // Used as the menu box's onExpandedChange, so any expand request from the box reverses
    // whatever state is current.
    setExpanded(!isExpanded())
}
