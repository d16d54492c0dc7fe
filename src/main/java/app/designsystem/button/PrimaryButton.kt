/*
 * Renders GroupAppButton with the primary style chosen for the current app flavor, passing every
 * other argument through unchanged.
 */
package app.designsystem.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 3,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    GroupAppButton(
        text = text,
        theme = PrimaryButtonTheme.value,
        modifier = modifier,
        maxLines = maxLines,
        enabled = enabled,
        onClick = onClick
    )
}
