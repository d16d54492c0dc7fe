/*
 * Shows a stateless title marked as a heading, followed by a bulleted list of two localized steps,
 * with no callbacks or interaction.
 */
package belvelio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.resources3.ResourceIds
import flight.routing.state.CopyTextRes
import flight.routing.state.Error
import flight.routing.state.RoutingStateBase
import list.item.ListType
import list.item.NotOrderedItemList
import spacing.SpacerDefault

@Composable
fun WhatHappensNext() {
    Column {
        CopyTextRes(
            ResourceIds.whatHappensNextTitle,
            RoutingStateBase.RoutingState.MultiLeg,
            Modifier.semantics { heading() },
        )
        SpacerDefault()
        // Strings are resolved with stringResource during composition, so the list follows the
        // current locale, and adding a step only needs another entry here, in display order.
        NotOrderedItemList(
            list = listOf(
                stringResource(ResourceIds.whatHappensNextFirstStep),
                stringResource(ResourceIds.whatHappensNextSecondStep),
            ),
            listType = ListType.BULLET,
            routingState = Error,
        )
    }
}
