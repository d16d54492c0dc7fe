/*
 * Renders a popup listing three data sync entries from an AppSyncStateUiModel. DataSyncDetailPopup
 * stacks three DataSyncDetailItem rows in a fixed order and shares one progress colour among them.
 * Each row pairs a state's syncState and detailText with its own title string resource. A row
 * shows either a spinner while syncing or a static status icon, then the title and detail text,
 * all styled from ToolbarTheme.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import spacing.marginLarge
import spacing.marginSmall
import spacing.marginXXSmall
import app.resources3.ResourceIds
import androidx.compose.ui.res.stringResource
import com.ixlelia.lhgroupapp.ui.sync.AppSyncStateUiModel
import app.sync.state.DataSyncState
import app.resource.DrawableIds
import app.resource.ViewIds

/**
 * The title is a string resource id resolved with stringResource, while text is shown as given;
 * progressBarColor only matters when state is Syncing.
 */
@Composable
private fun DataSyncDetailItem(
    state: DataSyncState,
    @StringRes title: Int,
    progressBarColor: Color,
    text: String
) {
    val theme = ToolbarTheme.current()

    Row(
        modifier = Modifier
            .padding(vertical = marginXXSmall),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every state except Synced gets the pending icon; for Syncing the value is computed but
        // goes unused, since the spinner is drawn instead.
        val statusIcon = if (state == DataSyncState.Synced) DrawableIds.dataSyncDone else DrawableIds.dataSyncPending

        if (state is DataSyncState.Syncing) {

            // Size and stroke come from the toolbar dimensions, but the colour is the caller's
            // progressBarColor.
            CircularProgressIndicator(
                modifier = Modifier.size(theme.toolbarDimens.toolbarDataSyncButtonSize),
                strokeWidth = theme.toolbarDimens.toolbarDataSyncStroke,
                color = progressBarColor
            )
        } else {

            // The click lambda is empty, so the icon only shows status and tapping it does
            // nothing.
            ToolbarActionButton(
                iconRes = statusIcon,
                labelRes = ResourceIds.actionContentDescription,
                tintId = ViewIds.dataSyncIconTint,
                color = theme.dataSyncDetailTintColor
            ) { }
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(title),
                style = theme.dataSyncDetailTitleTextStyle
            )

            Text(
                text = text,
                style = theme.dataSyncDetailDescTextStyle
            )
        }
    }
}

/**
 * progressBarColor defaults to the theme's dataSyncProgressTintColor, read when the popup is
 * composed.
 */
@Composable
internal fun DataSyncDetailPopup(
    appSyncStateUiModel: AppSyncStateUiModel,
    progressBarColor: Color = ToolbarTheme.current().dataSyncProgressTintColor
) {
    // Padding comes before background, so the white fill covers only the area inside the small
    // margin, and the margin itself stays uncoloured.
    Column(
        modifier = Modifier
            .padding(marginSmall)
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(marginLarge),
        horizontalAlignment = Alignment.Start
    ) {

        // Rows always appear in first, second, third order, each tied to its own title resource,
        // so swapping a state here changes which title labels it.
        DataSyncDetailItem(
            state = appSyncStateUiModel.firstState.syncState,
            title = ResourceIds.primaryDataSyncTitle,
            progressBarColor = progressBarColor,
            text = appSyncStateUiModel.firstState.detailText
        )

        DataSyncDetailItem(
            state = appSyncStateUiModel.secondState.syncState,
            title = ResourceIds.secondaryDataSyncTitle,
            progressBarColor = progressBarColor,
            text = appSyncStateUiModel.secondState.detailText
        )

        DataSyncDetailItem(
            state = appSyncStateUiModel.thirdState.syncState,
            title = ResourceIds.tertiaryDataSyncTitle,
            progressBarColor = progressBarColor,
            text = appSyncStateUiModel.thirdState.detailText
        )
    }
}
