/*
 * Hosts the message center inside a large toolbar with a back button, and wraps the content in
 * pull-to-refresh. The back button sends OnBack. Pulling sends OnRetry and arms a flag, so screen
 * readers are told how the refresh went. The content shows the empty view or the two-section list,
 * depending on the screen state.
 */
package messageCenter.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import app.messagecenter.ScreenState
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import pulltorefresh.GroupAppSwipeRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState

@Composable
fun MessageCenterScreen(
    state: ScreenState,
    onEvent: (MessageCenterEvent) -> Unit = {}
) {
    val refreshState = rememberPullToRefreshState()
    GroupAppToolbar(
        toolbarText = stringResource(ResourceIds.messageCenterTitle),
        isLarge = true,
        isCollapsed = false,
        navigationActionElement = {
            ToolbarBackButton(onClick = { onEvent(MessageCenterEvent.OnBack) })
        }
    ) {
        // The flag is remembered across recompositions. Only onRefresh sets it, and it is cleared
        // after an announcement made while not loading.
        var announceRefreshResult by remember { mutableStateOf(false) }
        val view = LocalView.current
        // After a user-triggered refresh, the current refresh state is read out to screen readers
        if (announceRefreshResult) {
            // Loading is checked first, so during a refresh "refreshing" is spoken even if the
            // error banner is still set. Only after loading ends does the choice fall to failure
            // or success.
            val announcement = if (state.loading) {
                stringResource(ResourceIds.refreshingAnnouncement)
            } else if (state.showErrorBanner) {
                stringResource(ResourceIds.refreshFailedAnnouncement)
            } else {
                stringResource(ResourceIds.refreshedAnnouncement)
            }
            // Keyed on the text, the effect runs again only when the announcement changes. A
            // refreshing-to-refreshed change therefore produces two announcements.
            LaunchedEffect(announcement) {
                view.announceForAccessibility(announcement)
                // The flag stays set while loading, so the final result is still announced.
                // Clearing it afterwards stops repeats on later recompositions.
                if (!state.loading) announceRefreshResult = false
            }
        }
        // The indicator follows state.loading, so it stays visible until the state reports loading
        // has finished.
        GroupAppSwipeRefresh(
            refreshState,
            state.loading,
            onRefresh = {
                announceRefreshResult = true
                onEvent(MessageCenterEvent.OnRetry)
            }
        ) {
            // emptyState takes priority over the data lists. The error flag reaches whichever view
            // is shown.
            if (state.emptyState) MessageCenterEmptyListView(
                isNetworkError = state.showErrorBanner
            )
            else MessageCenterPopulatedListView(
                recentMessages = state.data.recentMessages,
                olderMessages = state.data.olderMessages,
                networkError = state.showErrorBanner,
                onPushEvent = onEvent
            )
        }
    }
}
