/*
 * Renders a screen from a ZenteDexState: a toolbar whose close button emits Back, then either a
 * loading animation or a scrolling list made of a header, one SeldeRenItem per bound and a footer.
 * The screen keeps no state of its own. Every user action leaves through onPushEvent as a
 * ZenteDexEffect: Back, Select carrying the tapped bound, or Retry. The caller owns all state
 * changes and recomposes the screen with a new state.
 */
package app.zentedex

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import selderen.SeldeRenItem
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEffect
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import spacing.getMarginDefault as safeBottomPadding
import designsystem.AppTheme
import ui.lottie.FullScreenLoadingAnimation as HelpCenterNotificationsLoadingState
import zentedex.ZenteDexState
import app.resources3.ResourceIds as Strings

@Composable
fun ZenteDexScreen(
    state: ZenteDexState,
    onPushEvent: (ZenteDexEffect) -> Unit,
) {
    val colors = AppTheme.colors

    GroupAppToolbar(
        toolbarText = stringResource(id = Strings.zenteDexTitle),
        navigationActionElement = {
            ToolbarCloseButton({ onPushEvent(ZenteDexEffect.Back) })
        },
    ) {
        // While isLoading is true the list is not built at all, so the header, bounds and footer
        // appear only once loading ends.
        if (state.isLoading) {
            HelpCenterNotificationsLoadingState(
                modifier = Modifier
                    .fillMaxWidth()
            )
        } else {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.primary),
                contentPadding = PaddingValues(bottom = safeBottomPadding()),
                verticalArrangement = Arrangement.Top,
            ) {
                // The contentType values let LazyColumn reuse compositions only between items of
                // the same kind.
                item(contentType = "header") {
                    // pnrCount is the number of bounds, e.g. 3 for a three-entry boundsList. It is
                    // 0 for an empty list, and the header and footer still show in that case.
                    ZenteDexHeader(
                        pnrName = state.firstname,
                        pnrCount = state.boundsList.size,
                    )
                }

                // Keys come from boundId, so they must be unique within boundsList, because a
                // duplicate key makes LazyColumn throw. Stable keys keep each item's state with
                // its bound when the list reorders.
                items(
                    items = state.boundsList,
                    key = { it.boundId },
                    contentType = { "bound" },
                ) { bound ->
                    SeldeRenItem(
                        modifier = Modifier
                            .padding(
                                horizontal = safeBottomPadding(),
                            )
                            .padding(bottom = safeBottomPadding()),
                        uiModel = bound,
                        onClick = { onPushEvent(ZenteDexEffect.Select(bound)) },
                    )
                }

                item(contentType = "footer") {
                    ZenteDexFooter {
                        onPushEvent(ZenteDexEffect.Retry)
                    }
                }
            }
        }
    }
}
