/*
 * Renders GroupAppButton with the flavor's secondary style; it exposes no maxLines, so labels take
 * the default of three lines.
 */
package app.designsystem.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    GroupAppButton(
        text = text,
        theme = SecondaryButtonTheme.value,
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}
