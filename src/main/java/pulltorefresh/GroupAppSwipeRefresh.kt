package pulltorefresh

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.resource.ColorIds
import designsystem.AppTheme
import androidx.compose.ui.semantics.hideFromAccessibility

/**
 * Only a top offset derived from paddingValues is applied, and only to the indicator; content
 * itself is never padded. The default color is read from a resource during composition.
 */
@Composable
fun GroupAppSwipeRefresh(
    state: PullToRefreshState,
    isRefreshing: Boolean,
    enabled: Boolean = true,
    alignment: Alignment = Alignment.TopCenter,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    color: Color = colorResource(ColorIds.refreshIndicator),
    onRefresh: () -> Unit,
    content: @Composable () -> Unit
) {
    // When disabled, content is composed bare: there is no pull gesture and no indicator. In that
    // case state, isRefreshing, alignment, paddingValues, color and onRefresh are all
    // ignored.
    if (enabled) {
        PullToRefreshBox(
            isRefreshing = isRefreshing,
            onRefresh = onRefresh,
            state = state,
            indicator = {
                PullToRefreshDefaults.Indicator(
                    state = state,
                    isRefreshing = isRefreshing,
                    // The indicator's own semantics are replaced so it stays out of the accessibility tree
                    modifier = Modifier
                        .clearAndSetSemantics { hideFromAccessibility() }
                        .padding(PaddingValues(top = paddingValues.calculateTopPadding()))
                        .align(alignment),
                    containerColor = AppTheme.colors.surface,
                    color = color
                )
            },
            content = { content() }
        )
    } else {
        content()
    }
}
