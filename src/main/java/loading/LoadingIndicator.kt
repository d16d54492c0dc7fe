package loading

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import designsystem.AppTheme

/**
 * The indeterminate progress spinner shown while content loads, in the theme's primary colour.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(
        modifier = modifier.wrapContentSize(),
        color = AppTheme.colors.primary,
    )
}
