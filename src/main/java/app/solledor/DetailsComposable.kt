/*
 * Renders the details screen for an airport's services inside a toolbar whose title is built from
 * the airport title and IATA code. Data flows one way: DetailsComposable chooses between loading,
 * error and content from DetailsState, and every user action goes back out as a ScreenEvent
 * through onPushEvent. DetailsScreen lays out a scrolling column with a headline, then branches on
 * the services model. Content draws an arrival section and a departure section through the shared
 * DetailsPart, each with its own icon, header, bullet list and optional link. No state is kept
 * here apart from the remembered scroll position.
 */
package app.solledor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import solledor.details.DetailsState
import solledor.details.FlightDirection
import solledor.details.ScreenEvent
import solledor.details.ServicesUiModel
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resources3.ResourceIds
import designsystem.AppTheme
import app.ui.information.DefaultErrorHolder
import app.ui.information.HolderType
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import flight.routing.state.Loading as BodyStyle
import flight.routing.state.CopyText
import flight.routing.state.CopyTextRes
import flight.routing.state.RoutingStateBase.RoutingState
import list.item.ListType
import list.item.NotOrderedItemList
import designsystem.spacing.Spacing.iconSize
import spacing.SpacerLarge as SectionSpacer
import spacing.SpacerDefault as SpacerAbove
import spacing.SpacerSmall as SpacerBelow
import textlink.TextLink
import textlink.TextLinkSize
import ui.lottie.FullScreenLoadingAnimation

@Composable
fun DetailsComposable(
    onPushEvent: (ScreenEvent) -> Unit,
    state: DetailsState,
) {
    GroupAppToolbar(
        toolbarText = stringResource(ResourceIds.detailsToolbarTitle, state.airportTitle, state.airportIataCode),
        navigationActionElement = {
            ToolbarBackButton(onClick = { onPushEvent(ScreenEvent.OnBackClick) })
        },
        actionButtons = {
            ToolbarFeedbackButton(onClick = { onPushEvent(ScreenEvent.OnHelpAndFeedbackClick) })
        },
        body = {
            when {
                // Loading is checked before error, so if both flags are true the loading animation
                // is shown.
                state.loading -> FullScreenLoadingAnimation()
                // The primary action sends Retry, while the secondary action leaves through the
                // same back event as the toolbar button.
                state.error -> DefaultErrorHolder(
                    title = ResourceIds.errorHeader,
                    onPrimaryActionClicked = { onPushEvent(ScreenEvent.Retry) },
                    onSecondaryActionClicked = { onPushEvent(ScreenEvent.OnBackClick) },
                    holderType = HolderType.FULL_SCREEN,
                )

                else -> DetailsScreen(onPushEvent, state)
            }
        },
    )
}

@Composable
private fun DetailsScreen(
    onPushEvent: (ScreenEvent) -> Unit,
    state: DetailsState,
) {
    // Padding comes before verticalScroll in the chain, so the padding sits outside the scrolling
    // area and the content scrolls within the padded bounds.
    Column(
        modifier = Modifier
            .padding(dimensionResource(DimenIds.screenPadding))
            .verticalScroll(rememberScrollState()),
    ) {
        CopyText(
            stringResource(ResourceIds.detailsHeadline, state.airportTitle),
            RoutingState.MultiLeg
        )
        SectionSpacer()

        // Binding services to a local val lets the compiler smart-cast it to Content, so its lists
        // and flags can be passed on without a cast.
        when (val services = state.services) {
            is ServicesUiModel.NoServicesFound -> NoServicesFound()
            is ServicesUiModel.Content -> Content(onPushEvent, services, state)
        }
    }
}

@Composable
private fun ColumnScope.Content(
    onPushEvent: (ScreenEvent) -> Unit,
    content: ServicesUiModel.Content,
    state: DetailsState,
) {
    CopyTextRes(ResourceIds.detailsIntro, BodyStyle)
    // The click lambda reads airportIataCode from state when it fires and sends it with the
    // ARRIVAL direction, so one event type can serve both sections.
    DetailsPart(
        list = content.arrivalServices,
        headerIconRes = DrawableIds.arrivalIcon,
        headerTitleRes = ResourceIds.arrivalServicesHeader,
        showCta = content.showArrivalServicesCta,
        ctaTextRes = ResourceIds.arrivalServicesCta,
        onCtaClick = { onPushEvent(ScreenEvent.OnCtaClicked(FlightDirection.ARRIVAL, state.airportIataCode)) },
    )
    // This call mirrors the arrival call and differs only in its resources, its lists and flags,
    // and the DEPARTURE direction.
    DetailsPart(
        list = content.departureServices,
        headerIconRes = DrawableIds.departureIcon,
        headerTitleRes = ResourceIds.departureServicesHeader,
        showCta = content.showDepartureServicesCta,
        ctaTextRes = ResourceIds.departureServicesCta,
        onCtaClick = { onPushEvent(ScreenEvent.OnCtaClicked(FlightDirection.DEPARTURE, state.airportIataCode)) },
    )
}

@Composable
private fun ColumnScope.DetailsPart(
    list: List<String>,
    headerIconRes: Int,
    headerTitleRes: Int,
    showCta: Boolean,
    ctaTextRes: Int,
    onCtaClick: () -> Unit,
) {
    // An empty list hides the whole section, including its link. For example, with no arrival
    // services and showArrivalServicesCta true, nothing arrival-related is drawn.
    if (list.isNotEmpty()) {
        SpacerAbove()
        DetailsHeader(headerIconRes, headerTitleRes)
        SpacerBelow()
        NotOrderedItemList(
            Modifier.padding(horizontal = dimensionResource(DimenIds.listHorizontalPadding)),
            dimensionResource(DimenIds.listItemSpacing),
            list,
            ListType.BULLET,
            BodyStyle,
        )
        // The link has a spacer above and below it, so it is set apart from the list and from
        // whatever section follows.
        if (showCta) {
            SpacerAbove()
            TextLink(
                Modifier.padding(horizontal = 16.dp),
                stringResource(ctaTextRes),
                TextLinkSize.M,
                onClick = onCtaClick,
            )
            SpacerBelow()
        }
    }
}

@Composable
private fun DetailsHeader(iconRes: Int, titleRes: Int) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null contentDescription marks the icon as decorative, leaving the header text beside
        // it to carry the meaning for accessibility.
        Icon(
            painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .padding(end = 8.dp)
                .size(iconSize),
            tint = AppTheme.colors.onSurface,
        )
        CopyTextRes(titleRes, RoutingState.SingleLeg)
    }
}

@Composable
private fun NoServicesFound() {
    // This message takes the place of the intro text and both service sections.
    CopyTextRes(ResourceIds.noServicesFound, BodyStyle)
}
