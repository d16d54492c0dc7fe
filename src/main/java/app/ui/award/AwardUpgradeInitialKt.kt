/*
 * Renders an award upgrade offer with a label and badge on the left, the price label and value
 * aligned right, and then an optional card notification. Colors and text styles come from
 * AwardUpgradeInitialTheme, which is picked by the app flavor and the model's isDisabled flag. The
 * badge and the notification are rebuilt from the fields of the ui model.
 */
package app.ui.award

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.badge.BadgeV2
import app.badge.BadgeV2UiModel
import notification4.CardNotification
import notification4.CardNotificationUiModel
import spacing.SpacerMedium
import spacing.SpacerSmall

@Composable
fun AwardUpgradeInitial(
    modifier: Modifier = Modifier,
    awardUpgradeInitialData: AwardUpgradeInitialUiModel,
) {
    // The theme is resolved on every recomposition, and value throws UnsupportedFlavorException
    // for an unknown flavor, so this composable cannot render in such builds.
    val theme = AwardUpgradeInitialTheme.value(awardUpgradeInitialData.isDisabled)
    Column(modifier = modifier.fillMaxWidth()) {
        // SpaceBetween pushes the text column and the price column to opposite edges of the full
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Column {
                Text(
                    text = awardUpgradeInitialData.label,
                    color = theme.textClassColor,
                    style = theme.classTextStyle,
                )
                SpacerSmall()
                // A new BadgeV2UiModel copies each badge field, so the badge uses its own
                // isDisabled rather than the model's top-level flag.
                BadgeV2(
                    badgeData = BadgeV2UiModel(
                        text = awardUpgradeInitialData.badgeData.text,
                        variant = awardUpgradeInitialData.badgeData.variant,
                        size = awardUpgradeInitialData.badgeData.size,
                        fontWeight = awardUpgradeInitialData.badgeData.fontWeight,
                        isDisabled = awardUpgradeInitialData.badgeData.isDisabled,
                    ),
                )
            }
            Column(horizontalAlignment = Alignment.End) {
                Text(
                    text = awardUpgradeInitialData.priceLabel,
                    color = theme.textPriceLabelColor,
                    style = theme.classTextStyle,
                )
                // Only the price value uses priceTextStyle, while the price label shares
                // classTextStyle with the left label.
                Text(
                    text = awardUpgradeInitialData.priceValue,
                    color = theme.textPriceValueColor,
                    style = theme.priceTextStyle,
                )
            }
        }
        // This spacer is always drawn, even when no notification follows it.
        SpacerMedium()
        // The card is left out when the field is null, and this check lets the lines below read
        // its fields without safe calls.
        if (awardUpgradeInitialData.cardNotification != null) {
            CardNotification(
                cardNotificationData = CardNotificationUiModel(
                    information = awardUpgradeInitialData.cardNotification.information,
                    variant = awardUpgradeInitialData.cardNotification.variant,
                ),
            )
        }
    }
}
