package app.upcoming

import spacing.getMarginDefault
import allflights.AllFlightsTags
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import accessibility2.visibleFocusBorder
import app.airport.AirportInfo
import app.resource.DimenIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import melvolio.SeldeRen
import cardbanner.OnCardBanner
import com.ixlelia.lhgroupapp.allFlights.classAndStopsInfo.ClassAndStopsInfo
import gardaVex.stringWrapperResource
import evrorio.AllFlightsEvroRio
import textlink.TextLink
import textlink.TextLinkSize
import bookingcard.BookingCardHeader

/**
 * A bound card, with an optional status link below it. onClickPnr goes to the share content,
 * onClickBanner to the banner, and the card callbacks to the whole card.
 */
@Composable
fun UpcomingFlightCardContent(
    uiModel: UpcomingFlightCardUiModel,
    onClickBanner: () -> Unit,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    onClickPnr: () -> Unit,
    onExploreStatusForADayClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The leading space keeps the separator apart from the text before it when SeldeRen joins
        // the long-click prefix into its description.
        val separator = " " + stringResource(ResourceIds.common_separator)
        val longClickMessage = stringResource(ResourceIds.cab_longClickMessage)
        // Keyed on the callback, so SeldeRen gets the same lambda instance on each recomposition
        // until onClick changes. The same applies to onLongClick below.
        val onClickAction = remember(onClick) { { onClick() } }
        val onLongClickAction = remember(onLongClick) { { onLongClick() } }
        SeldeRen(
            shareAction = {
                BookingCardHeader(uiModel.shareData,
                    onPnrClick = onClickPnr,
                    contentDescription = stringResource(ResourceIds.buttonShareDescription)
                )
            },
            onClick = onClickAction,
            longClickPrefix = separator,
            onLongClick = onLongClickAction,
            longClickSuffix = longClickMessage,
        ) {
            Column(
                modifier = Modifier.testTagId(AllFlightsTags.upcomingFlightCard),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ClassAndStopsInfo(uiModel.classAndStopsUiModel)
                AirportInfo(
                    uiModel = uiModel.airportInfoUiModel
                )
                AllFlightsEvroRio(uiModel = uiModel.flightInfoUiModel)
                // Padding is set on the start, end and bottom but not the top, so the banner sits
                // right under the bound info.
                OnCardBanner(
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(DimenIds.dimenF),
                            end = dimensionResource(DimenIds.dimenF),
                            bottom = dimensionResource(DimenIds.dimenF),
                        )
                        .visibleFocusBorder(),
                    cardBannerUiModel = uiModel.bannerUiModel,
                    onClick = onClickBanner
                )
            }
        }
        // The mapper builds this model only when nothing affects the booking and a status exists.
        // The link is outside SeldeRen, so it is not part of the card's click or long-click area.
        uiModel.statusForADayUiModel?.let { statusForADay ->
            TextLink(
                text = stringWrapperResource(statusForADay.text),
                size = TextLinkSize.M,
                modifier = Modifier.padding(top = getMarginDefault()),
                onClick = onExploreStatusForADayClick
            )
        }
    }
}
