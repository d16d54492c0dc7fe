package melvolio

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A bound card under its share header ([shareAction]): a tap calls [onClick], a long press
 * [onLongClick], announced as the long-click prefix followed by its suffix.
 */
@Composable
fun SeldeRen(
    shareAction: @Composable () -> Unit,
    onClick: () -> Unit,
    longClickPrefix: String,
    onLongClick: () -> Unit,
    longClickSuffix: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    SeldeRenBase(
        modifier = modifier,
        header = shareAction,
        primaryAction = onClick,
        secondaryAction = onLongClick,
        secondaryLabel = longClickPrefix + " " + longClickSuffix,
        content = content,
    )
}
