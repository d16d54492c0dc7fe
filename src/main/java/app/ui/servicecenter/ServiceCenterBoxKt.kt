/*
 * Draws a clickable service center card from a ServiceCenterUiModel. An optional status badge sits
 * above the card. Inside the card are an icon and title row, then a description, disclaimer, link
 * text and table item, each drawn only when its model value is non-null. Radius, colors, text
 * styles and title casing come from ServiceCenterBoxTheme.value, which is picked by app flavor.
 * modifierBox applies to the outer column, badge included, while modifierCard applies only to the
 * card.
 */
package app.ui.servicecenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import badge.BadgeType
import app.resources3.ResourceIds
import app.ui.badge.StatusBadge
import app.ui.dimens.SpacerMedium
import app.ui.dimens.SpacerSmall
import app.ui.dimens.SpacerXSmall
import app.ui.dimens.SpacerXXSmall
import app.ui.dimens.contentStartPadding
import app.ui.dimens.horizontalPadding
import app.ui.dimens.iconSize
import app.ui.dimens.itemSpacing
import app.ui.dimens.verticalPadding
import app.ui.divider.AppDivider
import app.resource.ViewIds
import app.ui.modifier.defaultCardShadow
import app.ui.testing.testTagId
import textlink.TextLink
import textlink.TextLinkSize
import tableitem.TableItem

@Composable
fun ServiceCenterBox(
    uiModel: ServiceCenterUiModel,
    onClick: () -> Unit,
    modifierBox: Modifier = Modifier,
    modifierCard: Modifier = Modifier
) {
    // Read during composition, so an unsupported flavor code makes this throw
    // UnsupportedFlavorException before anything is drawn.
    val theme = ServiceCenterBoxTheme.value
    Column(modifier = modifierBox) {
        // Unknown badge types are not shown
        val badge: BadgeType? = if (uiModel.badge == BadgeType.UNKNOWN) null else uiModel.badge
        if (badge != null) {
            StatusBadge(
                badge,
                stringResource(ResourceIds.serviceCenterBadge),
                icon = null
            )
            // The gap is added only together with the badge, so a card without a badge has no
            // empty space above it.
            SpacerXXSmall()
        }
        // The whole card is one tap target calling onClick, and the Button role lets accessibility
        // services announce it as a button.
        Card(
            onClick = onClick,
            modifier = modifierCard
                .semantics { role = Role.Button }
                .fillMaxWidth()
                .defaultCardShadow(),
            shape = RoundedCornerShape(theme.containerRadius),
            colors = CardDefaults.cardColors(containerColor = theme.containerColor)
        ) {
            // The test tag sits on the padded inner column, not on the card itself.
            Column(
                modifier = Modifier
                    .testTagId(ViewIds.serviceCenterBox)
                    .padding(horizontal = horizontalPadding(), vertical = verticalPadding())
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(itemSpacing()),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // contentDescription is null, so the icon is skipped by accessibility and the
                    // title text carries the meaning.
                    Icon(
                        painter = painterResource(uiModel.icon),
                        contentDescription = null,
                        modifier = Modifier.size(iconSize()),
                        tint = theme.iconColor
                    )
                    // For example, under a theme with titleUpperCase, "Help desk" is shown as
                    // "HELP DESK"; the model value itself is left unchanged.
                    Text(
                        text = if (theme.titleUpperCase) uiModel.title.uppercase() else uiModel.title,
                        style = theme.titleTextStyle
                    )
                }
                SpacerXSmall()
                // The start padding indents all body content relative to the icon row.
                Column(modifier = Modifier.padding(start = contentStartPadding())) {
                    // spacedBy adds a gap only between children that are present, so a lone
                    // description or disclaimer gets no extra spacing.
                    Column(verticalArrangement = Arrangement.spacedBy(itemSpacing())) {
                        uiModel.description?.let {
                            Text(text = it, style = theme.descriptionTextStyle)
                        }
                        uiModel.disclaimer?.let {
                            Text(text = it, style = theme.disclaimerTextStyle)
                        }
                    }
                    // No click handler is passed to TextLink here; maxLines of Int.MAX_VALUE lets
                    // long link text wrap instead of being cut off.
                    uiModel.linkText?.let {
                        SpacerSmall()
                        TextLink(text = it, size = TextLinkSize.S, maxLines = Int.MAX_VALUE)
                    }
                    // The table item is set apart by a medium gap, a divider and a small gap, in
                    // that order.
                    uiModel.tableItem?.let {
                        SpacerMedium()
                        AppDivider()
                        SpacerXSmall()
                        TableItem(it)
                    }
                }
            }
        }
    }
}
