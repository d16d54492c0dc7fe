package textblock

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.clearAndSetSemantics
import designsystem.AppTheme

/**
 * The caption above its value. A hidden block ([TextBlockModel.isShowVisibility] false) is laid out the same, drawn
 * transparent and left out of the accessibility tree.
 */
@Composable
fun TextBlock(modifier: Modifier = Modifier, model: TextBlockModel) {
    val hidden = if (model.isShowVisibility) Modifier else Modifier.alpha(0f).clearAndSetSemantics {}
    Column(modifier = modifier.then(hidden)) {
        Text(text = model.caption, style = AppTheme.typography.bodySmall, color = AppTheme.colors.onSurface)
        Text(
            text = model.title,
            style = when (model.size) {
                TextBlockSize.BIG -> AppTheme.typography.titleLarge
            },
            color = AppTheme.colors.onSurface,
        )
    }
}
