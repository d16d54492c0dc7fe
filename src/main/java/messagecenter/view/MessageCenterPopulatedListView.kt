/*
 * Renders the message list under a network error banner as a lazily built column with two
 * sections, recent messages first and older ones second. Each section has its own spoken heading.
 * A tap on a row is forwarded to the caller through onPushEvent as an item-click event carrying
 * that message. A section with no messages draws neither a header nor rows.
 */
package messageCenter.view

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import app.messagecenter.MessageCenterViewData
import app.resource.DimenIds
import app.resources3.PluralIds
import app.resources3.ResourceIds
import banners.NetworkErrorTopBanner
import com.ixlelia.lhgroupapp.messageCenter.MessageCenterEvent
import flight.routing.state.CopyText

@Composable
fun MessageCenterPopulatedListView(
    recentMessages: List<MessageCenterViewData>,
    olderMessages: List<MessageCenterViewData>,
    networkError: Boolean,
    onPushEvent: (MessageCenterEvent) -> Unit
) {
    Column(Modifier.fillMaxHeight()) {
        // The banner sits outside the LazyColumn, so it stays put while the list scrolls.
        NetworkErrorTopBanner(networkError)
        LazyColumn(
            contentPadding = PaddingValues(dimensionResource(DimenIds.contentPadding)),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.itemSpacing)),
            content = { populateLazyColumn(recentMessages, onPushEvent, olderMessages, this) }
        )
    }
}

private fun populateLazyColumn(
    recentMessages: List<MessageCenterViewData>,
    onPushEvent: (MessageCenterEvent) -> Unit,
    olderMessages: List<MessageCenterViewData>,
    sthis: LazyListScope
) {
    // The call order fixes the screen order: the recent section is always placed above the older
    // one.
    sthis.drawMessagesWithHeader(ResourceIds.recentMessagesHeader, recentMessages, onPushEvent)
    sthis.drawMessagesWithHeader(ResourceIds.olderMessagesHeader, olderMessages, onPushEvent)
}

private fun LazyListScope.drawMessagesWithHeader(
    @StringRes titleId: Int,
    messages: List<MessageCenterViewData>,
    onPushEvent: (MessageCenterEvent) -> Unit
) {
    // An empty list adds nothing to the scope, so no header is shown above zero rows.
    if (messages.isNotEmpty()) {
        item {
            val style = MessageCenterStyles.current().sectionHeader
            val screenReaderHeader = stringResource(titleId)
            // The size is passed twice: once to pick the plural form and once as the number filled
            // into it. For example, 3 messages selects the plural form for 3.
            val screenReaderUnread = pluralStringResource(PluralIds.messagesCount, messages.size, messages.size)
            CopyText(
                text = screenReaderHeader,
                type = style,
                modifier = Modifier.semantics {
                    // Marking the header as a heading lets screen-reader users jump between the
                    // two sections.
                    heading()
                    // The spoken text joins the title and the count text with a period, while the
                    // visible text stays the bare title.
                    contentDescription = "$screenReaderHeader. $screenReaderUnread"
                }
            )
        }
        // One row per message, in list order. The click lambda captures this row's message, so the
        // event names the tapped item.
        items(messages) { item ->
            val accessibilityDetail = getMessageCenterCreatedAgoText(item, messages.indexOf(item), messages.size)
            messageCenterListItem(
                message = item,
                detail = accessibilityDetail,
                onClick = {
                    onPushEvent(
                        MessageCenterEvent.OnItemClick(item)
                    )
                }
            )
        }
    }
}
