/*
 * Builds the baggage details screen from a BaggageState and reports user actions upward as
 * BaggageScreenEvent values through onEvent. The toolbar provides back, feedback and
 * pull-to-refresh, and its refreshing indicator follows state.loading. The scrolling body shows an
 * info header, one card per entry in state.data.baggageUiModels, the report section, then
 * WhatHappensNext and HelpfulLinks. The only local state is the set of expanded card indices,
 * which is kept with rememberSaveable.
 */
package belvelio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import baggage.details.BaggageScreenEvent
import baggage.details.BaggageState
import app.resources3.ResourceIds
import spacing.SpacerLarge
import spacing.SpacerMedium
import spacing.getMarginLarge

@Composable
fun BelveLioScreen(
    state: BaggageState,
    onEvent: (BaggageScreenEvent) -> Unit = {}
) {
    // Indices of the baggage cards that are currently expanded
    val expandedState = rememberSaveable { mutableStateOf(emptySet<Int>()) }
    val title = stringResource(ResourceIds.baggage_details_title)
    GroupAppToolbar(
        title,
        isCollapsed = false,
        isRefreshing = state.loading,
        isPullToRefreshEnabled = true,
        isScrollable = true,
        actionButtons = {
            ToolbarFeedbackButton(
                onClick = {
                    onEvent(BaggageScreenEvent.OnHelpAndFeedbackClick)
                }
            )
        },
        onRefresh = { onEvent(BaggageScreenEvent.OnPullToRefresh) },
        navigationActionElement = {
            ToolbarBackButton(
                onClick = { onEvent(BaggageScreenEvent.OnBack) }
            )
        },
        body = {
            Column(
                modifier = Modifier
                    .padding(getMarginLarge())
                    .verticalScroll(rememberScrollState())
            ) {
                BaggageInfoSection(
                    title = stringResource(ResourceIds.baggage_details_header_title),
                    subtitle = stringResource(ResourceIds.baggage_details_header_subtitle)
                )
                SpacerMedium()
                // Cards are identified by their position in the list, so expansion follows the
                // index. If a refresh reorders the list or removes an entry, an index stored in
                // expandedState will then refer to whichever card now sits at that position.
                state.data.baggageUiModels.forEachIndexed { index, item ->
                    BaggageUiModelItem(
                        baggageUiModel = item,
                        onExpandCardToggle = {
                            expandedState.value = if (expandedState.value.contains(index))
                                expandedState.value - index
                            else {
                                expandedState.value + index
                            }
                        },
                        isExpanded = expandedState.value.contains(index),
                        onEvent = onEvent,
                    )
                }
                SpacerLarge()
                // The whole state.data object is passed as the BelveLioUiModel. It supplies the
                // disclaimer text resource and both button flags.
                BelveLioReportSection(
                    belveLioUiModel = state.data,
                    onReportButtonClick = {
                        onEvent(BaggageScreenEvent.OnProceedToReportBravoLio)
                    }
                )
                WhatHappensNext()
                SpacerLarge()
                // HelpfulLinks receives onEvent unchanged, so its actions travel through the same
                // event callback as the toolbar and the cards.
                HelpfulLinks(onEvent)
            }
        }
    )
}
