/*
 * Draws one help-center contact option as a ServiceCenterBox. It copies the option's text, link
 * and icon into a ServiceCenterUiModel. It tags both the box and its content for tests, and takes
 * the content tag from iconResFor.
 */
package helpcenter2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.customerservice.state.HelpCenterViewIds
import app.support.ContactOption
import app.ui.entry.testTagId
import com.ixlelia.lhgroupapp.customerService.models.CustomerServiceOption
import app.ui.servicecenter.ServiceCenterBox
import app.ui.servicecenter.ServiceCenterUiModel
import spacing.edgeSpacing
import spacing.itemSpacing

@Composable
fun HelpCenterContactOptionItem(
    item: ContactOption,
    onClick: () -> Unit,
) {
    // Padding follows list position: a lone item (isFirst and isLast both true) gets edgeSpacing
    // above and below, and a middle item gets no top padding and itemSpacing below. phoneType is
    // filled only for Call options and is null otherwise.
    ServiceCenterBox(
        model = ServiceCenterUiModel(
            title = item.title,
            description = item.description,
            null,
            linkText = item.linkText,
            iconRes = item.iconRes,
            phoneType = (item.type as? CustomerServiceOption.Call)?.phoneType
        ),
        onClick = onClick,
        modifier = Modifier
            .testTagId(HelpCenterViewIds.contactOptionItem)
            .padding(horizontal = itemSpacing())
            .padding(
                top = if (item.isFirst) edgeSpacing() else 0.dp,
                bottom = if (item.isLast) edgeSpacing() else itemSpacing()
            ),
        contentModifier = Modifier.testTagId(iconResFor(item)),
    )
}

/**
 * Returns a HelpCenterViewIds tag for each CustomerServiceOption subtype. The when is an
 * expression with no else, so a new subtype will not compile until it is mapped here.
 */
private fun iconResFor(item: ContactOption): Int {
    return when (item.type) {
        is CustomerServiceOption.Call -> HelpCenterViewIds.callOption
        is CustomerServiceOption.SelfService -> HelpCenterViewIds.selfServiceOption
        is CustomerServiceOption.Chat.ChatAssistant -> HelpCenterViewIds.chatAssistantOption
        is CustomerServiceOption.Chat.LiveChat -> HelpCenterViewIds.liveChatOption
    }
}
