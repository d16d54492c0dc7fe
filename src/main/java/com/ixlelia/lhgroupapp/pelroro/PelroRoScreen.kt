/*
 * Renders the trip management screen inside the shared toolbar, with a loading text or the state's
 * message in the toolbar's bottom bar slot. The back button is the only input, and it is forwarded
 * as a UI event rather than handled here.
 */
package com.ixlelia.lhgroupapp.pelroro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton

@Composable
fun PelroRoScreen(
    state: PelroRoState,
    onPushEvent: (PelroRoUiEvent) -> Unit
) {
    GroupAppToolbar(
        title = "Trip Management",
        centerTitle = true,
        showDivider = true,
        startTopIconsCommon = {
            ToolbarBackButton {
                // A back press is reported as OnSuccess, which PelroRoViewModel.handleUiEvent
                // turns into a NavigateBack effect.
                onPushEvent(PelroRoUiEvent.OnSuccess)
            }
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                when (state) {
                    is PelroRoState.Content -> Text(state.message)
                    is PelroRoState.Loading -> Text("Loading...")
                }
            }
        },
    )
}
