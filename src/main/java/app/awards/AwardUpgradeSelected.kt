/*
 * Renders a selected award-upgrade card as a Compose surface whose colors, text styles and icon
 * framing all come from a theme chosen by the upgraded class. A top row puts a wrapping group of
 * class and status badges on the left and a clickable action icon on the right. Below that row, a
 * column shows the price label over the price value. The current font scale decides whether the
 * badges may share a line. No state is held here, and clicks are only forwarded to the optional
 * onClick.
 */
package app.awards

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.badge.BadgeV2
import app.badge.BadgeV2UiModel
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import spacing.cardContentPadding
import spacing.marginXSmall
import app.resource.DrawableIds
import app.ui.style.SeatCategory
import card.layers.CardLayer

/**
 * FlowRow is an experimental layout API, hence the opt-in. The shape defaults to square corners,
 * and when onClick is null a tap on the icon does nothing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AwardUpgradeSelected(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(0.dp),
    awardUpgradeSelectedUiModel: AwardUpgradeSelectedUiModel,
    onClick: (() -> Unit)? = null,
) {
    // One theme lookup per composition feeds the background, border, icon frame, icon tint and
    // both text styles, so they all change together with upgradedClass.
    val theme = AwardUpgradeSelectedTheme.value(awardUpgradeSelectedUiModel.upgradedClass)
    // fontScale is 1.0 at the default text size; for example 2.0 meets the 1.8 threshold below,
    // while 1.3 does not.
    val font = LocalConfiguration.current.fontScale

    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = theme.backgroundColor
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(cardContentPadding())
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With maxItemsInEachRow set to 1, each badge takes its own row and spacedBy(6.dp)
                // separates those rows; with Int.MAX_VALUE, items wrap only when the width runs
                // out.
                FlowRow(
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    // At large font scales a premium-class badge gets a row of its own.
                    maxItemsInEachRow = if (font >= 1.8f
                        && awardUpgradeSelectedUiModel.classBadgeV2.variant == SeatCategory.PREMIUM_CLASS
                    ) {
                        1
                    } else {
                        Int.MAX_VALUE
                    },
                ) {
                    // Only the class badge gets a 1 dp border in the theme's accent color; its
                    // model is rebuilt field by field from classBadgeV2.
                    BadgeV2(
                        modifier = Modifier.border(
                            1.dp,
                            color = theme.borderOrBackgroundButtonColor
                        ),
                        badgeData = BadgeV2UiModel(
                            text = awardUpgradeSelectedUiModel.classBadgeV2.text,
                            variant = awardUpgradeSelectedUiModel.classBadgeV2.variant,
                            size = awardUpgradeSelectedUiModel.classBadgeV2.size,
                            fontWeight = awardUpgradeSelectedUiModel.classBadgeV2.fontWeight,
                            isDisabled = awardUpgradeSelectedUiModel.classBadgeV2.isDisabled
                        )
                    )
                    HorizontalSpacer()
                    // The status badge has no border and is otherwise built the same way, from
                    // statusBadgeV2.
                    BadgeV2(
                        badgeData = BadgeV2UiModel(
                            text = awardUpgradeSelectedUiModel.statusBadgeV2.text,
                            variant = awardUpgradeSelectedUiModel.statusBadgeV2.variant,
                            size = awardUpgradeSelectedUiModel.statusBadgeV2.size,
                            fontWeight = awardUpgradeSelectedUiModel.statusBadgeV2.fontWeight,
                            isDisabled = awardUpgradeSelectedUiModel.statusBadgeV2.isDisabled
                        )
                    )
                }
                // This when has no else branch, so a new CardLayer value needs its own branch
                // here. Both branches pad the icon by marginXSmall and pin it to the top of the
                // row instead of centering it.
                val shapeModifier = when (theme.shape) {
                    CardLayer.BACKGROUND -> Modifier
                        .background(
                            theme.borderOrBackgroundButtonColor,
                            RoundedCornerShape(4.dp)
                        )
                        .padding(marginXSmall)
                        .align(Alignment.Top)

                    CardLayer.BORDER -> Modifier
                        .border(
                            width = 2.dp,
                            color = theme.borderOrBackgroundButtonColor
                        )
                        .padding(marginXSmall)
                        .align(Alignment.Top)
                }
                // The null contentDescription leaves the icon unlabeled for accessibility. Because
                // clickable comes after the padding, the tap area is the icon inside the frame's
                // padding.
                Icon(
                    painter = painterResource(
                        id = DrawableIds.actionIcon
                    ),
                    contentDescription = null,
                    modifier = shapeModifier.clickable(onClick = { onClick?.invoke() }),
                    tint = theme.iconColor
                )
            }
            // Separates the badge row from the price block.
            VerticalSpacer()
            Column {
                Text(
                    text = awardUpgradeSelectedUiModel.priceLabel,
                    style = theme.priceLabelStyle,
                    color = theme.textColor,
                )
                // A fixed 4 dp gap between label and value, independent of the spacing helpers
                // used elsewhere.
                Spacer(modifier = Modifier.height(4.dp))
                Text(
                    text = awardUpgradeSelectedUiModel.priceValue,
                    style = theme.priceValueStyle,
                    color = theme.textColor,
                )
            }
        }
    }
}
