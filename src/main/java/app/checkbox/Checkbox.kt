/*
 * Draws one toggleable row made of a state-driven icon, a medium spacer and a text label, inside a
 * box that shows a visible focus border. The state in the ui model picks the icon and text color
 * from the flavor theme, sets whether the toggle is checked and enabled, and adds error semantics
 * when the state is ERROR. The row holds no state of its own: taps only call onCheckedChange, so
 * the caller must supply a new model for the look to change.
 */
package app.checkbox

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.R
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.error
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import accessibility2.visibleFocusBorder
import spacing.SpacerMedium
import spacing.getMarginLarge
import spacing.getMarginSmall

@Composable
fun Checkbox(
    modifier: Modifier = Modifier,
    role: Role = Role.Checkbox,
    uiModel: CheckboxUiModel,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = Int.MAX_VALUE,
    padding: PaddingValues = PaddingValues(getMarginLarge(), getMarginSmall()),
    onCheckedChange: (Boolean) -> Unit
) {
    // Resolved from the app flavor on each composition; an unknown flavor throws before anything
    // is drawn.
    val theme = CheckboxTheme.value
    Box(modifier = modifier.visibleFocusBorder()) {
        // Only the ERROR state gets a description, and it is exposed to accessibility services as
        // an error through semantics, not drawn as text.
        val description = if (uiModel.type == CheckboxState.ERROR) stringResource(R.string.default_error_message) else null
        // toggleable comes before padding, so the padded area also takes taps. DISABLED turns
        // input off; DEFAULT and ERROR both give value false, so a tap in either calls
        // onCheckedChange(true), while CHECKED calls it with false.
        Row(
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .toggleable(
                    value = uiModel.type == CheckboxState.CHECKED,
                    enabled = uiModel.type != CheckboxState.DISABLED,
                    role = role,
                    onValueChange = onCheckedChange
                )
                .padding(padding)
                .let { baseModifier: Modifier ->
                    if (description != null) baseModifier.semantics { error(description) } else baseModifier
                }
        ) {
            // getValue throws for a state with no entry, but CheckboxIcon maps all four states.
            // The null content description leaves the label to the Text, and Color.Unspecified
            // keeps the drawable's own colors.
            Icon(
                painter = painterResource(id = theme.icon.resIds.getValue(uiModel.type)),
                contentDescription = null,
                tint = Color.Unspecified
            )

            SpacerMedium()

            // The text color is looked up by the same state key as the icon, so an ERROR row uses
            // the theme's error color.
            Text(
                text = uiModel.text,
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentHeight(align = Alignment.CenterVertically),
                overflow = overflow,
                maxLines = maxLines,
                style = theme.textStyle,
                color = theme.textColor.colors.getValue(uiModel.type)
            )
        }
    }
}
