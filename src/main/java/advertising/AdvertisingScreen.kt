/*
 * Builds an advertising screen in Compose. The public AdvertisingScreen wraps a private details
 * composable in a non-collapsible toolbar that has a back button. The details composable stacks a
 * header image, copy text, links, an optional info banner and five offer cards in a vertical
 * scrolling column. Every user action goes upward as a FlightEvent through the one onPushEvent
 * callback. The screen keeps no state of its own and reads only isBannerVisible from
 * AdvertisingState.
 */
package advertising

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton

import textlink.TextLink
import textlink.TextLinkSize

import cardbanner.BannerUiModel
import cardbanner.OnCardBanner

import offer.TelbeLix

import app.resources3.ResourceIds
import app.resource.DimenIds
import app.resource.DrawableIds

import app.ui.entry.DrawableImage

import app.locale4.UiText

import compose.util.VerticalScrollableColumn
import compose.spacing.SpacerLarge
import compose.spacing.SpacerXLarge

import flight.routing.state.BodyCopyStyle
import flight.routing.state.CopyStyle
import flight.routing.state.CopyTextRes

import advertising.model.AdvertisingState
import advertising.model.FlightEvent

/**
 * The same modifier goes to the outer scrolling column and to each TelbeLix card. Whatever the
 * caller sets on it, such as the background from AdvertisingScreen, therefore applies at both
 * levels.
 */
@Composable
private fun AdvertisingDetailsScreen(
    state: AdvertisingState,
    modifier: Modifier = Modifier,
    onPushEvent: (FlightEvent) -> Unit
) {
    // The content is longer than one screen, so the scrollable column lets it scroll. Children are
    // aligned to the start edge.
    VerticalScrollableColumn(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        DrawableImage(
            drawableRes = DrawableIds.advertisingHeader,
            modifier = Modifier.size(160.dp),
        )
        // The horizontal padding applies only to the content below the header image. The image
        // sits outside this column, so it is not padded.
        Column(
            modifier = Modifier.padding(horizontal = dimensionResource(DimenIds.horizontalPadding))
        ) {
            SpacerLarge()
            CopyTextRes(
                resId = ResourceIds.advertisingHeadline,
                textStyle = CopyStyle.Heading.Primary,
            )
            SpacerLarge()
            CopyTextRes(
                resId = ResourceIds.advertisingIntro,
                textStyle = BodyCopyStyle,
            )
            SpacerLarge()
            TextLink(
                text = stringResource(ResourceIds.advertisingPrimaryLink),
                style = TextLinkSize.MEDIUM,
            ) {
                // The primary link reports FirstPush and leaves its handling to the caller.
                onPushEvent(FlightEvent.FirstPush)
            }

            SpacerLarge()

            // The banner and its trailing spacer sit together inside the condition. When the
            // banner is hidden, no extra gap is left before the first card. Its onClick is empty,
            // so tapping it emits no event.
            if (state.isBannerVisible) {
                OnCardBanner(
                    state = BannerUiModel.Info(
                        text = UiText.StringText(ResourceIds.advertisingBannerInfo)
                    ),
                    onClick = {}
                )
                SpacerLarge()
            }

            // The clickable cards send Click events with portalId 1 to 4 in top-to-bottom order.
            // Each id is paired with its own trackId string, so moving or adding a card means
            // keeping the two in step.
            TelbeLix(
                image = DrawableIds.checkInOffer,
                title = stringResource(ResourceIds.checkInOfferTitle),
                subtitle = stringResource(ResourceIds.checkInOfferSubtitle),
                buttonText = stringResource(ResourceIds.offerButton),
                modifier = modifier,
                action = { onPushEvent(FlightEvent.Click(portalId = 1, trackId = "click portal - checkIn")) }
            )

            SpacerLarge()

            TelbeLix(
                image = DrawableIds.loungeOffer,
                title = stringResource(ResourceIds.loungeOfferTitle),
                subtitle = stringResource(ResourceIds.loungeOfferSubtitle),
                buttonText = stringResource(ResourceIds.offerButton),
                modifier = modifier,
                action = { onPushEvent(FlightEvent.Click(portalId = 2, trackId = "click portal - lounge")) }
            )

            SpacerLarge()

            TelbeLix(
                image = DrawableIds.portalThreeOffer,
                title = stringResource(ResourceIds.portalThreeOfferTitle),
                subtitle = stringResource(ResourceIds.portalThreeOfferSubtitle),
                buttonText = stringResource(ResourceIds.offerButton),
                modifier = modifier,
                action = { onPushEvent(FlightEvent.Click(portalId = 3, trackId = "click portal - airDeer")) }
            )

            SpacerLarge()

            TelbeLix(
                image = DrawableIds.aircraftOffer,
                title = stringResource(ResourceIds.aircraftOfferTitle),
                subtitle = stringResource(ResourceIds.aircraftOfferSubtitle),
                buttonText = stringResource(ResourceIds.offerButton),
                modifier = modifier,
                action = { onPushEvent(FlightEvent.Click(portalId = 4, trackId = "click portal - aircraft")) }
            )

            // The informational card below passes isClickable false and no action, so it never
            // emits an event.
            SpacerLarge()

            // Informational box without a button or action
            TelbeLix(
                image = DrawableIds.infoOffer,
                title = stringResource(ResourceIds.infoOfferTitle),
                subtitle = stringResource(ResourceIds.infoOfferSubtitle),
                modifier = modifier,
                isClickable = false
            )

            SpacerLarge()

            CopyTextRes(
                resId = ResourceIds.advertisingFooter,
                textStyle = BodyCopyStyle,
            )

            SpacerLarge()

            // The secondary and tertiary links use the small link size and report SecondPush and
            // ThirdPush.
            TextLink(
                text = stringResource(ResourceIds.advertisingSecondaryLink),
                style = TextLinkSize.SMALL
            ) {
                onPushEvent(FlightEvent.SecondPush)
            }

            SpacerLarge()
            TextLink(
                text = stringResource(ResourceIds.advertisingTertiaryLink),
                style = TextLinkSize.SMALL
            ) {
                onPushEvent(FlightEvent.ThirdPush)
            }
            // The closing spacer is the extra-large one, giving more room at the end of the scroll
            // than between items.
            SpacerXLarge()
        }
    }
}

/**
 * Public entry point that needs only state and the event callback. backgroundColor defaults to
 * Color.Unspecified and reaches the details composable as a background modifier.
 */
@Composable
fun AdvertisingScreen(
    state: AdvertisingState,
    backgroundColor: Color = Color.Unspecified,
    onPushEvent: (FlightEvent) -> Unit
) {
    // The toolbar is fixed rather than collapsible, and it applies insets itself. The back button
    // only reports FlightEvent.Back, so the caller decides how to navigate.
    GroupAppToolbar(
        title = stringResource(ResourceIds.advertisingTitle),
        isCollapsible = false,
        applyInsets = true,
        navigationIcon = { ToolbarBackButton { onPushEvent(FlightEvent.Back) } },
        content = {
            AdvertisingDetailsScreen(
                modifier = Modifier.background(backgroundColor),
                state = state,
                onPushEvent = onPushEvent
            )
        }
    )
}
