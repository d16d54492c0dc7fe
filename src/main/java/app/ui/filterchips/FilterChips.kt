/*
 * Renders a filter chip as a bordered Material 3 Button. Its container, border, text and icon
 * colors and its text style all depend on the selected flag, taken from the flavor-specific
 * FilterChipsTheme and getFilterChipsTextStyle. Screen readers hear one merged description instead
 * of the inner text and icon. A close icon follows the label when showCloseIcon is set.
 */
package app.ui.filterchips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import app.strings.R
import spacing.HorizontalSpacer
import spacing.defaultHorizontalPadding
import app.designsystem.R as DesignSystemR

@Composable
fun FilterChips(
    text: String,
    selected: Boolean = true,
    showCloseIcon: Boolean = false,
    onClick: () -> Unit
) {
    val theme = FilterChipsTheme.value
    // The spoken state names what a tap would do: a selected chip announces disable_filter, and an
    // unselected one announces enable_filter.
    val selectionState = stringResource(id = if (selected) R.string.disable_filter else R.string.enable_filter)
    val filterDescription = stringResource(id = R.string.filter_contains, text)

    Button(
        onClick = { onClick() },
        modifier = Modifier
            .padding(horizontal = defaultHorizontalPadding())
            .clearAndSetSemantics {
                contentDescription = "$filterDescription, $selectionState"
                role = Role.Button
            },
        shape = RoundedCornerShape(dimensionResource(DesignSystemR.dimen.filter_chip_corner_radius)),
        colors = ButtonDefaults.buttonColors(
            containerColor = if (selected) theme.selectedContainerColor else theme.containerColor
        ),
        border = BorderStroke(
            theme.borderWidth,
            if (selected) theme.selectedBorderColor else theme.borderColor
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = text,
                color = if (selected) theme.selectedContentColor else theme.contentColor,
                style = getFilterChipsTextStyle(selected),
            )
            // The icon tint uses the same selection check as the text color, so the two always
            // match.
            if (showCloseIcon) {
                HorizontalSpacer()
                Icon(
                    painter = painterResource(DesignSystemR.drawable.ic_close),
                    contentDescription = "Close",
                    modifier = Modifier.size(dimensionResource(DesignSystemR.dimen.close_icon_size)),
                    tint = if (selected) theme.selectedContentColor else theme.contentColor,
                )
            }
        }
    }
}
