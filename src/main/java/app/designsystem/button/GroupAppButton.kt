/*
 * Draws a full-width, flat Material 3 button styled by a ButtonTheme. The theme supplies the fill
 * and text colors for the enabled and disabled states, the border, and whether the label is
 * uppercased. Shape and typography come from AppTheme, and the minimum height comes from a
 * dimension resource.
 */
package app.designsystem.button

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resource.DimenIds
import designsystem.AppTheme

/**
 * The caller's modifier is applied first, then fillMaxWidth, the focus border and the minimum
 * height; maxLines defaults to three.
 */
@Composable
fun GroupAppButton(
    text: String,
    theme: ButtonTheme,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // All three elevations are zero, so pressing adds no shadow. BorderStroke takes one color, so
    // the border color is picked here from enabled. The Text color is also chosen from enabled,
    // matching the colors given to buttonColors. Labels longer than maxLines end in an ellipsis.
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .visibleFocusBorder()
            .defaultMinSize(minHeight = dimensionResource(id = DimenIds.buttonMinHeight)),
        enabled = enabled,
        shape = AppTheme.shapes.button,
        colors = ButtonDefaults.buttonColors(
            containerColor = theme.backgroundColor,
            contentColor = theme.textColor,
            disabledContainerColor = theme.backgroundColorDisabled,
            disabledContentColor = theme.textColorDisabled
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp,
            pressedElevation = 0.dp,
            disabledElevation = 0.dp
        ),
        border = BorderStroke(
            width = theme.borderWidth,
            color = if (enabled) theme.borderColor else theme.borderColorDisabled
        ),
        content = {
            Text(
                text = if (theme.uppercase) text.uppercase() else text,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.button,
                color = if (enabled) theme.textColor else theme.textColorDisabled,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
    )
}
