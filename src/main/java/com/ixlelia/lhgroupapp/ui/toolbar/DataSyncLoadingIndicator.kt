/*
 * Draws the toolbar's data-sync control and shows nothing at all when showIndicator is false.
 * While the sync state is Syncing it shows a spinner sized from the toolbar theme. In any other
 * state with showDetailPopup set, it shows a button whose icon reflects failure. Clicking the
 * button opens a popup holding DataSyncDetailPopup. In any other state without showDetailPopup,
 * the centred Box is left empty. Both colours default to the current ToolbarTheme.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import groupapp.popup.GroupAppPopupMenu
import groupapp.popup.PopupState
import app.resource.DrawableIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import com.ixlelia.lhgroupapp.ui.sync.AppSyncStateUiModel
import app.sync.state.DataSyncState
import app.ui.entry.testTagId

@Composable
fun DataSyncLoadingIndicator(
    appSyncStateUiModel: AppSyncStateUiModel,
    progressColor: Color = ToolbarTheme.current().dataSyncProgressTintColor,
    buttonColor: Color = ToolbarTheme.current().buttonTintColor,
    showDetailPopup: Boolean = false,
    showIndicator: Boolean = true,
) {
    // The theme is read again here because the parameter defaults only supply colours, and the
    // sizes and stroke width also come from the theme.
    val toolbarTheme = ToolbarTheme.current()

    if (showIndicator) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
        ) {
            // Syncing is checked first, so the spinner wins over the popup button even when
            // showDetailPopup is true.
            if (appSyncStateUiModel.dataSyncState == DataSyncState.Syncing) {
                Box(
                    modifier = Modifier
                        .testTagId(ViewIds.toolbarDataSync)
                        .size(toolbarTheme.toolbarDimens.toolbarButtonSize)
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(toolbarTheme.toolbarDimens.toolbarDataSyncButtonSize)
                            .align(Alignment.Center),
                        color = progressColor,
                        strokeWidth = toolbarTheme.toolbarDimens.toolbarDataSyncStroke
                    )
                }
            } else if (showDetailPopup) {
                // remember keeps the popup visibility across recompositions, starting hidden. When
                // this branch leaves the composition (for example, once syncing starts), the state
                // is dropped and the popup comes back hidden.
                val popupState = remember {
                    PopupState(isVisible = false)
                }
                // Only Failed gets the failed icon; every other state that is not Syncing uses the
                // status icon.
                val icon = if (appSyncStateUiModel.dataSyncState == DataSyncState.Failed) {
                    DrawableIds.syncFailed
                } else {
                    DrawableIds.syncStatus
                }

                GroupAppPopupMenu(
                    popupState = popupState,
                    onDismissRequest = { popupState.visible = false },
                    content = {
                        DataSyncDetailPopup(
                            appSyncStateUiModel = appSyncStateUiModel,
                            progressBarColor = progressColor
                        )
                    }
                )

                // Inside this branch showDetailPopup is always true, so a click makes the popup
                // visible.
                ToolbarActionButton(
                    iconRes = icon,
                    labelRes = ResourceIds.dataSyncLabel,
                    tintId = ViewIds.toolbarDataSync,
                    color = buttonColor,
                    onClick = { popupState.visible = showDetailPopup }
                )
            }
        }
    }
}
