/*
 * Draws a notification card whose look comes entirely from the style resolved for the data's
 * variant. A Box paints the background and stacks its children: first a padded Column holding the
 * message text, then the icon. Because Box aligns children top-start by default, the icon lands in
 * the corner that the Column's start padding keeps clear.
 */
package notification4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import designsystem.R
import app.ui.notification.NotificationStyle

@Composable
fun CardNotification(
    modifier: Modifier = Modifier,
    cardNotificationData: CardNotificationUiModel
) {
    // Every colour, text style and icon used below comes from this one resolved style, so changing
    // the variant alone changes the card's look.
    val style = NotificationStyle.resolve(cardNotificationData.variant)

    Box(
        modifier = modifier
            .background(style.carNotificationBackgroundColor)
    ) {
        // The wide start padding leaves room for the icon drawn at the top start of the box.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    start = 48.dp,
                    top = dimensionResource(R.dimen.card_notification_padding_top),
                    end = 24.dp,
                    bottom = dimensionResource(R.dimen.card_notification_padding_bottom)
                )
        ) {
            // The text wraps within the width left between the 48dp start and 24dp end padding.
            Text(
                text = cardNotificationData.information,
                style = style.cardNotificationText
            )
        }

        // The icon is declared after the Column, so the Box draws it on top. Its null
        // contentDescription leaves it out of accessibility announcements.
        Icon(
            painter = painterResource(id = style.cardNotificationIconRes),
            contentDescription = null,
            modifier = Modifier.padding(dimensionResource(R.dimen.card_notification_icon_padding)),
            tint = style.cardNotificationIconColor
        )
    }
}
