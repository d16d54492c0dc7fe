/*
 * Holds two composable lambdas with a column receiver: one draws a centered icon followed by a
 * default spacer, and the other renders the whole Lannetix screen with fixed sample data.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.lannetix.LannetixConnectionStatus
import app.resource.DimenIds
import app.resource.DrawableIds
import spacer.SpacerDefault

internal object LannetixComposables {
    /**
     * The ColumnScope receiver is what makes align(CenterHorizontally) available to center the
     * icon in its parent column. The null contentDescription marks the icon as decorative for
     * accessibility services.
     */
    val dialogContent: @Composable ColumnScope.() -> Unit = {
        Icon(
            painter = painterResource(DrawableIds.Lry_PermissionDialogOpenSettingsMessage),
            contentDescription = null,
            modifier = Modifier
                .padding(dimensionResource(DimenIds.dimenH))
                .align(Alignment.CenterHorizontally),
        )
        SpacerDefault()
    }

    /**
     * Builds a success state with both dialogs hidden and passes an onEvent that ignores every
     * event, so no view model is needed.
     */
    private val previewContent: @Composable ColumnScope.() -> Unit = {
        LannetixScreen(
            uiState = LannetixViewState.SuccessState(
                status = LannetixConnectionStatus.BookableNow,
                isReconnectionDialogVisible = false,
                isPermissionDialogVisible = false,
                airlineCode = "XX",
            ),
            onEvent = {},
        )
    }
}
