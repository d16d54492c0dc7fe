/*
 * Renders a titled block of three tappable links and turns each tap into a BaggageScreenEvent
 * passed to the caller's onPushEvent callback. The composable holds no state and leaves the
 * handling of each tap to whoever receives the event. The title is marked as a heading for
 * accessibility. The links sit in an inner Column whose collection semantics let screen readers
 * treat them as one group.
 */
package belvelio.ui

import accessibility2.withCollectionItemInfo
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.resources3.ResourceIds
import baggage.details.BaggageScreenEvent
import flight.routing.state.CopyTextRes
import flight.routing.state.RoutingStateBase
import spacing.SpacerDefault
import spacing.SpacerMedium
import textlink.TextLink
import textlink.TextLinkSize

@Composable
fun HelpfulLinks(onPushEvent: (BaggageScreenEvent) -> Unit) {
    Column {
        CopyTextRes(
            ResourceIds.helpfulLinksTitle,
            RoutingStateBase.RoutingState.MultiLeg,
            Modifier.semantics { heading() },
        )
        SpacerDefault()
        // Announced to accessibility services as a list of three single-column rows
        Column(
            modifier = Modifier.semantics {
                // The rowCount must stay equal to the number of TextLink children below, so adding
                // or removing a link without updating it gives screen readers a wrong count.
                collectionInfo = CollectionInfo(rowCount = 3, columnCount = 1)
            },
        ) {
            // Each link passes its zero-based position (0, 1 or 2) to withCollectionItemInfo, and
            // these indices must follow display order.
            TextLink(
                Modifier.withCollectionItemInfo(0),
                stringResource(ResourceIds.helpfulLinkFirst),
                TextLinkSize.M,
                maxLines = 3,
                onClick = { onPushEvent(BaggageScreenEvent.OnTrackStatusLink) },
            )
            SpacerMedium()
            TextLink(
                Modifier.withCollectionItemInfo(1),
                stringResource(ResourceIds.helpfulLinkSecond),
                TextLinkSize.M,
                maxLines = 3,
                onClick = { onPushEvent(BaggageScreenEvent.OnCompensationLink) },
            )
            SpacerMedium()
            TextLink(
                Modifier.withCollectionItemInfo(2),
                stringResource(ResourceIds.helpfulLinkThird),
                TextLinkSize.M,
                maxLines = 3,
                onClick = { onPushEvent(BaggageScreenEvent.OnFaqsLink) },
            )
        }
    }
}
