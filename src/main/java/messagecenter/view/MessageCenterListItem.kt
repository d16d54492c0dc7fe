package messageCenter.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.messagecenter.MessageCenterViewData
import flight.routing.state.CopyText
import flight.routing.state.Error
import flight.routing.state.RoutingStateBase.RoutingState

/**
 * The copy styles of the message center list: section headers, and a message's time, title and
 * text (a new message's title in the stronger style).
 */
internal class MessageCenterStyles(
    val sectionHeader: RoutingState,
    val time: RoutingState,
    val title: RoutingState,
    val newTitle: RoutingState,
    val message: RoutingState,
) {
    companion object {
        private val DEFAULT = MessageCenterStyles(
            sectionHeader = RoutingState.Fallback,
            time = RoutingState.Empty,
            title = RoutingState.Empty,
            newTitle = RoutingState.SingleLeg,
            message = Error,
        )

        fun current(): MessageCenterStyles = DEFAULT
    }
}

/**
 * What a screen reader says after a message's own text: when it was sent. The position in its
 * section is not part of it; the section header already reads out the count.
 */
internal fun getMessageCenterCreatedAgoText(item: MessageCenterViewData, index: Int, size: Int): String =
    item.time

/**
 * One message: its time, title and text; the whole row opens it.
 */
@Composable
internal fun messageCenterListItem(message: MessageCenterViewData, detail: String, onClick: () -> Unit) {
    val styles = MessageCenterStyles.current()
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .semantics(mergeDescendants = true) { contentDescription = "${message.title}. ${message.message}. $detail" }
    ) {
        if (message.time.isNotEmpty()) CopyText(text = message.time, type = styles.time)
        CopyText(text = message.title, type = if (message.isNew) styles.newTitle else styles.title)
        CopyText(text = message.message, type = styles.message)
    }
}
