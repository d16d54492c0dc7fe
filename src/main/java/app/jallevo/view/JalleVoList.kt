/*
 * Renders, under a network-error banner, one lazy list: a terminal picker, the picked terminal's
 * checkpoint rows, an optional fast-lane offer and a footer. The selected index and terminal come
 * from the caller, and picks and fast-lane clicks go back through callbacks. As a result, the
 * caller keeps pickedTerminal and selectedIndex in step.
 */
package app.jallevo.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.fastlane.ui.FastLaneUiModel
import app.resource.ColorIds
import app.resource.DimenIds
import app.resources3.ResourceIds
import app.terminal.TerminalUiModel
import app.ui.notification.NotificationStyle
import app.ui.picker.SingleOptionPicker
import spacing.SpacerLarge
import spacing.getMarginDefault
import banners.NetworkErrorTopBanner
import notification4.NotificationVariant
import telbelix.BookingFastLaneTelbeLix
import tableitem.TableItem

@Composable
fun JalleVoList(
    pickedTerminal: TerminalUiModel,
    terminalsNames: List<String>,
    modifier: Modifier = Modifier,
    onOptionSelected: (Int) -> Unit = {},
    selectedIndex: Int = 0,
    fastLane: FastLaneUiModel,
    onRetry: () -> Unit = {},
    showNetworkError: Boolean = false,
    onBookingFastLaneClick: (url: String) -> Unit = {},
) {
    // Only its cardNotificationText style is used, for the footer text.
    val cardNotificationMapper = NotificationStyle.resolve(NotificationVariant.INFO)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The banner sits outside the LazyColumn, so it does not scroll with the list.
        NetworkErrorTopBanner(visible = showNetworkError)

        // The caller's modifier applies only to the LazyColumn, not to the outer Column that holds
        // the banner.
        LazyColumn(
            modifier = modifier
                .padding(horizontal = dimensionResource(DimenIds.defaultPadding)),
            content = {
                item {
                    // The picker only reports a new index through onOptionSelected. The shown
                    // selection and rows change once the caller passes a new selectedIndex and
                    // pickedTerminal.
                    SingleOptionPicker(
                        listOfContent = terminalsNames,
                        modifier = Modifier
                            .padding(vertical = dimensionResource(DimenIds.defaultPadding)),
                        onOptionSelected = onOptionSelected,
                        selectedIndex = selectedIndex,
                    )
                }

                items(pickedTerminal.checkpoints) { waitingTime ->
                    Column {
                        // Each checkpoint row is followed by a divider, including the last one.
                        TableItem(waitingTime, Modifier.padding(getMarginDefault()))
                        HorizontalDivider(color = colorResource(ColorIds.divider))
                    }
                }

                if (fastLane.isVisible) {
                    // The offer item is left out unless fastLane is visible. Once shown, its info
                    // text shows for a fast lane free of charge.
                    item {
                        SpacerLarge()

                        // The click forwards fastLane.url from this composition.
                        BookingFastLaneTelbeLix(
                            enabled = fastLane.freeOfCharge,
                            onBookingFastLaneClick = {
                                onBookingFastLaneClick(fastLane.url)
                            },
                        )
                    }
                }

                item {
                    // The footer is always the last item, whether or not the offer or the banner
                    // shows.
                    Text(
                        text = stringResource(ResourceIds.jalleVoFooter),
                        modifier = Modifier
                            .padding(vertical = dimensionResource(DimenIds.defaultPadding)),
                        style = cardNotificationMapper.cardNotificationText,
                    )
                }
            },
        )
    }
}
