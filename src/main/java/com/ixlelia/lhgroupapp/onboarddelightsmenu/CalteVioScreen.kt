/*
 * Draws the onboard menu screen as a scrollable toolbar with share and back actions around a PDF
 * viewer fed by state.data, with a loading animation on top while state.loading is true. Every
 * user action leaves through onUiEvent as a CalteVioUiEvent, and the screen keeps no state of its
 * own.
 */
package com.ixlelia.lhgroupapp.onboarddelightsmenu

import accessibility2.contentDescriptionWithRole
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.entry.DefaultLottieAnimation
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarAlarmRemindersButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarShareButton
import app.rensalix.hilt.CalteVioState
import pdfviewer.PdfViewer
import resources.R
import androidx.compose.ui.semantics.Role

@Composable
fun CalteVioScreen(
    state: CalteVioState,
    onUiEvent: (CalteVioUiEvent) -> Unit = ::ignoreUiEvent
) {
    GroupAppToolbar(
        toolbarText = state.title,
        isScrollable = true,
        actionButtons = {
            if (state.showAlarmRemindersButton) {
                ToolbarAlarmRemindersButton(onClick = { onUiEvent(CalteVioUiEvent.Back) })
            }
            ToolbarShareButton(
                contentDescription = stringResource(R.string.access2_share),
                onClick = { onUiEvent(CalteVioUiEvent.Share) }
            )
        },
        navigationActionElement = {
            ToolbarBackButton(onClick = { onUiEvent(CalteVioUiEvent.Close) })
        },
        body = {
            if (state.data.isNotEmpty()) {
                // The viewer is composed only once rendered pages arrive. In the initial state
                // data is empty, so the body stays blank while the overlay shows.
                PdfViewer(
                    modifier = Modifier
                        .contentDescriptionWithRole(
                            contentDescription = stringResource(R.string.access2_access2_actionbar_banner_delights),
                            role = Role.Image,
                            mergeDescendants = true
                        )
                        .fillMaxWidth(),
                    uiModel = state.data
                )
            }
        }
    )

    // The overlay follows the same loading flag that the view model raises at start and again
    // while a share file is being prepared.
    if (state.loading) {
        LoadingOverlay()
    }
}

@Composable
private fun LoadingOverlay() {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        DefaultLottieAnimation()
    }
}

/**
 * This default handler drops every event, so the screen can be composed without a receiver.
 */
private fun ignoreUiEvent(@Suppress("UNUSED_PARAMETER") event: CalteVioUiEvent) = Unit
