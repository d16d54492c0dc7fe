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
import com.ixlelia.lhgroupapp.customerService.zenteDex.ZenteDexEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import dimens.safeBottomPadding
import helpcenter.HelpCenterColors
import helpcenter.HelpCenterNotificationsLoadingState
import pnrstate.ZenteDexState
import resources.Strings

@Composable
fun ZenteDexScreen(
    state: ZenteDexState,
    onPushEvent: (ZenteDexEvent) -> Unit,
) {
    val colors = HelpCenterColors.current

    GroupAppToolbar(
        title = stringResource(id = Strings.zenteDexTitle),
        showClose = true,
        isCollapsible = false,
        titleContent = {
            ToolbarCloseButton { onPushEvent(ZenteDexEvent.ToolbarBack) }
        },
    ) {
        // While loading, the header, cards and footer are all hidden.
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
                // Header, cards and footer use distinct content types, so compositions are reused
                // only between items of the same kind.
                item(contentType = "header") {
                    // Header and footer still show when bounds is empty, with a count of zero.
                    ZenteDexHeader(
                        title = state.title,
                        boundCount = state.bounds.size,
                    )
                }

                // Keys come from each bound's id, so ids must be unique within state.bounds, or
                // the lazy list throws at runtime. Stable keys keep each card's state tied to its
                // bound when the list changes.
                items(
                    items = state.bounds,
                    key = { it.id },
                    contentType = { "bound" },
                ) { bound ->
                    SeldeRenItem(
                        modifier = Modifier
                            .padding(
                                horizontal = safeBottomPadding(),
                            )
                            .padding(bottom = safeBottomPadding()),
                        bound = bound,
                        onClick = { onPushEvent(ZenteDexEvent.BoundSelected(bound)) },
                    )
                }

                item(contentType = "footer") {
                    ZenteDexFooter {
                        onPushEvent(ZenteDexEvent.FooterClicked)
                    }
                }
            }
        }
    }
}
