/*
 * Renders one flight card from a TaltaRoUiModel: a route header, the departure date and time, the
 * flight numbers, a joined information text, an optional primary button and a trailing details
 * link. TaltaRo resolves every accessibility string first, then merges the whole card into one
 * semantics node. Screen readers therefore hear the card as a single item and reach the card click
 * and the primary button through custom actions, while the visible button and link are hidden from
 * them. The private helpers below it turn each variant of the model's text types into a string
 * resource. Because stringResource and pluralStringResource are composable, every mapper must run
 * during composition and not inside semantics or click lambdas.
 */
@file:OptIn(ExperimentalComposeUiApi::class, ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)

package app.flight.ui

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextDecoration
import app.melvavel.AccessibilityText
import app.melvavel.ButtonAction
import app.melvavel.ButtonText
import app.melvavel.PrimaryButtonUiModel
import app.checkin4.ListingItem
import app.designsystem.button.PrimaryButton
import app.ui.entry.testTagId
import gardaVex.defaultCardShadow
import app.booking.emptyString
import flight.ui.DateTimeA11yText
import flight.ui.FlightNumberA11yText
import flight.ui.HeaderA11yText
import taltaro.header.TaltaRoHeader
import testtags.TestTags
import textlink.TextLink
import textlink.TextLinkSize
import designsystem.AppTheme
import `is`.FillRemainingSpacer
import `is`.SpacerSmall
import `is`.SpacerXXSmall
import `is`.getMarginDefault
import `is`.getMarginSmall

/**
 * Builds the card, using uiModel for every shown value. A tap calls onClick and a long press calls
 * onAction; when onAction is null, combinedClickable registers no long-click handling. The primary
 * button's own click and its screen-reader custom action both call onPrimaryButtonClick with
 * uiModel.primaryButton.action.
 */
@Composable
fun TaltaRo(
    modifier: Modifier = Modifier,
    uiModel: TaltaRoUiModel,
    onClick: () -> Unit,
    onAction: (() -> Unit)?,
    onPrimaryButtonClick: (ButtonAction) -> Unit
) {
    // These strings are resolved here, in composable scope, because the semantics and
    // customActions lambdas below are not composable and cannot call stringResource themselves.
    val headerContentDescription = getHeaderContentDescription(uiModel.accessibility.headerA11yText)
    val departureDateContentDescription = getDepartureDateTimeContentDescription(uiModel.accessibility.departureDateTimeA11yText)
    val flightNumberContentDescription = getFlightNumberContentDescription(uiModel.accessibility.flightNumberA11yText)
    val openFlightDetailsLabel = stringResource(R.string.screenreaderOpenFlightDetails)
    // Resolved even when there is no primary button; an AccessibilityText.Empty value yields
    // emptyString() rather than failing.
    val primaryButtonContentDescription = uiModel.primaryButton.accessibilityText.getPrimaryButtonContentDescription()
    // The semantics block comes after combinedClickable in this chain, and mergeDescendants folds
    // every child's description (header, date, flight number, information text) into this one
    // node. Children that call invisibleToUser are left out of that merge.
    Card(
        modifier = modifier
            .testTagId(TestTags.TaltaRo.CARD)
            .defaultCardShadow()
            .wrapContentHeight()
            .height(IntrinsicSize.Min)
            .background(color = Color.Transparent)
            .visibleFocusBorder()
            .combinedClickable(
                onClickLabel = stringResource(R.string.flight_widget_content_description),
                onLongClickLabel = stringResource(R.string.actionInteractionGeneric),
                onLongClick = onAction,
                onClick = onClick
            )
            .semantics(mergeDescendants = true) {
                // Screen readers reach the card click and the primary button through custom actions
                customActions = if (uiModel.primaryButton == PrimaryButtonUiModel.None) {
                    // Without a primary button no custom actions are offered; the card's plain
                    // click is still exposed through combinedClickable's own click action and its
                    // onClickLabel.
                    emptyList()
                } else {
                    // Two actions are listed, in this order: open the flight details, then the
                    // primary button action. Both lambdas return true to report the action as
                    // handled.
                    listOf(
                        CustomAccessibilityAction(openFlightDetailsLabel) {
                            onClick()
                            true
                        },
                        CustomAccessibilityAction(primaryButtonContentDescription) {
                            // uiModel.primaryButton.action is read when the action fires, so it
                            // uses the model captured by the latest recomposition.
                            onPrimaryButtonClick(uiModel.primaryButton.action)
                            true
                        }
                    )
                }
            },
        shape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius)),
        colors = CardDefaults.cardColors(
            containerColor = Color.Transparent
        ),
        content = {
            Column(
                modifier = Modifier.padding(vertical = getMarginDefault()),
                verticalArrangement = Arrangement.spacedBy(getMarginSmall())
            ) {
                // The header's contentDescription is set from the resolved a11y text, so a screen
                // reader reads that sentence in place of the raw header items. An empty header
                // a11y text gives an empty description.
                TaltaRoHeader(
                    modifier = Modifier
                        .testTagId(TestTags.TaltaRo.HEADER)
                        .padding(horizontal = getMarginDefault())
                        .semantics {
                            contentDescription = headerContentDescription
                        },
                    headerItems = uiModel.headerItems
                )
                // Date/time and flight number share one row; FlowRow moves the flight number to a
                // new line when the width cannot hold both.
                FlowRow(
                    modifier = Modifier.padding(horizontal = getMarginDefault())
                ) {
                    // The contentDescription here stands in for the separate date and time Texts
                    // inside, so struck-through or replaced times are announced through the
                    // prepared sentence.
                    TaltaRoDepartureTimeText(
                        modifier = Modifier.semantics {
                            contentDescription = departureDateContentDescription
                        },
                        scheduledDepartureDate = uiModel.scheduledDepartureDate,
                        scheduledDepartureTime = uiModel.scheduledDepartureTime,
                        bestDepartureTime = uiModel.bestDepartureTime,
                        showBestDepartureTime = uiModel.showBestDepartureTime,
                        isCancelled = uiModel.isCancelled,
                    )
                    FillRemainingSpacer()
                    TaltaRoFlightNumberText(
                        modifier = Modifier.semantics {
                            contentDescription = flightNumberContentDescription
                        },
                        marketingFlightNumber = uiModel.marketingFlightNumber,
                        operatingFlightNumber = uiModel.operatingFlightNumber
                    )
                }
                // The divider separates the date/flight-number block from the information text and
                // actions; spacing comes from the Column's spacedBy(getMarginSmall()).
                HorizontalDivider()
                // All listing items become a single Text; an empty list gives an empty string,
                // which still takes a slot in the Column.
                TaltaRoInformationText(uiModel.informationTexts)
                // The button only draws when uiModel.primaryButton.isVisible is true; the lambda
                // defers reading the action until the click.
                TaltaRoPrimaryButton(
                    uiModel = uiModel.primaryButton,
                    onClick = {
                        onPrimaryButtonClick(uiModel.primaryButton.action)
                    }
                )
                // The card itself already opens the details, so the link is hidden from accessibility
                TextLink(
                    modifier = Modifier
                        .padding(top = getMarginSmall())
                        .fillMaxWidth()
                        .wrapContentWidth(align = Alignment.End)
                        .semantics { invisibleToUser() },
                    text = stringResource(id = R.string.widget_showDetails),
                    textSize = TextLinkSize.SMALL
                )
            }
        }
    )
}

/**
 * Shows the scheduled date, and unless the flight is cancelled, the scheduled time as well. When
 * showBestDepartureTime is true the scheduled time is struck through, and the best time follows in
 * the attention colour only if bestDepartureTime is non-null. Example: isCancelled=false,
 * showBest=true, best="10:45" gives date, struck-through scheduled time, then "10:45";
 * isCancelled=true shows only the date whatever the other flags are.
 */
@Suppress("MagicNumber")
@Composable
private fun TaltaRoDepartureTimeText(
    modifier: Modifier = Modifier,
    scheduledDepartureDate: String,
    scheduledDepartureTime: String,
    bestDepartureTime: String?,
    showBestDepartureTime: Boolean,
    isCancelled: Boolean,
) {
    // The Dark variant is fixed here and is not chosen from the system theme; the other text
    // helpers in this file do the same.
    val theme = TaltaRoTheme.Dark
    FlowRow(
        modifier = modifier,
        content = {
            // scheduled date
            Text(
                modifier = Modifier
                    .testTagId(TestTags.TaltaRo.SCHEDULED_DEPARTURE_DATE),
                text = scheduledDepartureDate,
                style = theme.textStyleLabelText()
            )
            if (isCancelled.not()) {
                // The spacer and both times sit inside the not-cancelled branch, so a cancelled
                // flight leaves no stray gap after the date.
                SpacerSmall()
                // scheduled time
                Text(
                    modifier = Modifier
                        .testTagId(TestTags.TaltaRo.SCHEDULED_DEPARTURE_TIME),
                    text = scheduledDepartureTime,
                    textDecoration = if (showBestDepartureTime) {
                        // Line-through is tied to showBestDepartureTime alone, not to whether
                        // bestDepartureTime is present.
                        TextDecoration.LineThrough
                    } else TextDecoration.None,
                    style = theme.textStyleDetailText()
                )
                if (showBestDepartureTime) {
                    // A null best time adds neither the spacer nor the Text.
                    bestDepartureTime?.let { time ->
                        SpacerXXSmall()
                        // best time of departure
                        Text(
                            modifier = Modifier
                                .testTagId(TestTags.TaltaRo.BEST_DEPARTURE_TIME),
                            text = time,
                            color = AppTheme.colors.attentionForeground,
                            style = theme.textStyleDetailText()
                        )
                    }
                }
            }
        }
    )
}

/**
 * Draws nothing at all when marketingFlightNumber is empty or whitespace-only, even if an
 * operating number exists. Otherwise it shows the marketing number, and when operatingFlightNumber
 * is non-null it appends that number in parentheses in the smaller label style.
 */
@Composable
private fun TaltaRoFlightNumberText(
    modifier: Modifier = Modifier,
    marketingFlightNumber: String,
    operatingFlightNumber: String?
) {
    val theme = TaltaRoTheme.Dark
    if(marketingFlightNumber.isNotBlank()) {
        FlowRow(
            modifier = modifier,
            content = {
                Text(
                    modifier = Modifier.testTagId(TestTags.TaltaRo.MARKETING_FLIGHT_NUMBER),
                    text = marketingFlightNumber,
                    style = theme.textStyleDetailText()
                )
                operatingFlightNumber?.let { text ->
                    SpacerXXSmall()
                    // The parentheses are added here, so callers pass the bare number; a value
                    // "XY12" shows as "(XY12)".
                    Text(
                        modifier = Modifier.testTagId(TestTags.TaltaRo.OPERATING_FLIGHT_NUMBER),
                        text = "($text)",
                        style = theme.textStyleLabelText()
                    )
                }
            }
        )
    }
}

/**
 * Shows every listing item as one header-styled paragraph, with the joined text produced by
 * convertToString.
 */
@Composable
private fun TaltaRoInformationText(
    informationTexts: List<ListingItem>
) {
    val theme = TaltaRoTheme.Dark
    Text(
        modifier = Modifier
            .testTagId(TestTags.TaltaRo.INFORMATION_TEXT)
            .padding(horizontal = getMarginDefault())
            .fillMaxWidth(),
        text = informationTexts.convertToString(),
        color = theme.textColorHeader(),
        style = theme.textStyleHeader()
    )
}

/**
 * Emits a PrimaryButton only when uiModel.isVisible is true; otherwise it adds nothing to the
 * layout.
 */
@Composable
private fun TaltaRoPrimaryButton(
    uiModel: PrimaryButtonUiModel,
    onClick: () -> Unit
) {
    if (uiModel.isVisible) {
        // The label comes from the ButtonText variant. The button is excluded from accessibility
        // because the card exposes the same action as a custom action; leaving it visible would
        // give screen readers a duplicate target inside the merged node.
        PrimaryButton(
            label = uiModel.text.getPrimaryButtonText(),
            modifier = Modifier
                .testTagId(TestTags.TaltaRo.PRIMARY_BUTTON)
                .padding(horizontal = getMarginDefault())
                .padding(top = getMarginSmall())
                .visibleFocusBorder()
                // Reached through the card's custom actions instead
                .semantics { invisibleToUser() },
            onClick = onClick
        )
    }
}

/**
 * Maps each ButtonText variant to its label. BoardingPassQuantity passes quantity to the plurals
 * resource, which both picks the plural form and is available as a format argument, so a quantity
 * of 1 and of 3 can resolve to different wording.
 */
@Composable
private fun ButtonText.getPrimaryButtonText(): String = when (this) {
    is ButtonText.CheckInLabel -> stringResource(R.string.flight_widget_checkin_primary_button_label)
    is ButtonText.BoardingPassQuantity -> pluralStringResource(R.plurals.flight_widget_boarding_pass_primary_button_label, quantity)
    is ButtonText.BelveLioLabel -> stringResource(R.string.pp_luggageScreen_fabBelveLio)
    is ButtonText.SeeDetailsLabel -> stringResource(R.string.viewTicket_SeeDetailsLabel)
    is ButtonText.SeldeZaLabel -> stringResource(R.string.seldeZaList_altHeading)
}

/**
 * Maps each AccessibilityText variant to the custom action label used on the card; Empty maps to
 * emptyString(), giving an action with an empty label when the button exists but has no
 * description.
 */
@Composable
private fun AccessibilityText.getPrimaryButtonContentDescription(): String = when (this) {
    is AccessibilityText.CheckIn -> stringResource(R.string.flight_widget_checkin_primary_button_description)
    is AccessibilityText.BoardingPass -> stringResource(R.string.flight_widget_boarding_pass_primary_button_description)
    is AccessibilityText.BelveLio -> stringResource(R.string.flight_widget_baggage_details_primary_button_description)
    is AccessibilityText.SeeDetails -> stringResource(R.string.flight_widget_see_details_primary_button_description)
    is AccessibilityText.SeldeZa -> stringResource(R.string.flight_widget_cash_upgrade_primary_button_description)
    is AccessibilityText.Empty -> emptyString()
}

/**
 * Resolves each item in list order, joins them with single spaces, then removes every "*" anywhere
 * in the joined result, including ones coming from the resources. Example: items resolving to
 * "Check-in *open*" and "Bags" become "Check-in open Bags". An empty list returns "".
 */
@Composable
private fun List<ListingItem>.convertToString(): String {
    // map runs getInformationText for each item during composition, which is allowed because this
    // function is itself composable.
    val informationText = this.map { getInformationText(it) }
    return informationText.joinToString(separator = " ")
        .replace(oldValue = "*", newValue = "")
}

/**
 * Chooses one string resource per ListingItem variant and fills its placeholders from that item's
 * fields. The three check-in variants are the only ones that look at isCanceled.
 */
@Composable
private fun getInformationText(
    listing: ListingItem
): String = when(listing) {
    is ListingItem.CheckInCountdown -> {
        // When cancelled the result has two dashed lines: prependDash("\n") gives "- <check-in
        // text>\n", then "- <canceled label>" is appended. For example, check-in text "C" and
        // label "X" produce "- C\n- X". Not cancelled, the plain check-in text is returned with no
        // dash.
        if (listing.isCanceled) {
            stringResource(id = R.string.taltaRo_CheckIn_than_optional, listing.countdown).prependDash("\n") +
                stringResource(id = R.string.flightDetails_statusCanceledLabel).prependDash()
        } else {
            stringResource(id = R.string.taltaRo_CheckIn_than_optional, listing.countdown)
        }
    }
    is ListingItem.CheckInDate -> {
        // Same two-line cancelled layout as the countdown case, with the date filled into the
        // check-in-at resource.
        if (listing.isCanceled) {
            stringResource(id = R.string.taltaRo_CheckIn_at_optional, listing.date).prependDash("\n") +
                stringResource(id = R.string.flightDetails_statusCanceledLabel).prependDash()
        } else {
            stringResource(id = R.string.taltaRo_CheckIn_at_optional, listing.date)
        }
    }
    is ListingItem.CheckInDuration -> {
        // Same two-line cancelled layout, using the status resource filled with listing.duration.
        if (listing.isCanceled) {
            stringResource(id = R.string.taltaRo_CheckIn_at_status_optional, listing.duration).prependDash("\n") +
                stringResource(id = R.string.flightDetails_statusCanceledLabel).prependDash()
        } else {
            stringResource(id = R.string.taltaRo_CheckIn_at_status_optional, listing.duration)
        }
    }
    is ListingItem.NoneItem -> stringResource(id = R.string.taltaRo_Baggage_None_1)
    is ListingItem.SomeItem -> stringResource(id = R.string.taltaRo_Baggage_Some)
    is ListingItem.IxbeRioWithLocation -> stringResource(id = R.string.taltaRo_Tracking_Baggage_Drop_With_Location, listing.time, listing.location)
    is ListingItem.IxbeRioTime -> stringResource(id = R.string.taltaRo_Tracking_Baggage_Drop_With_Time, listing.time)
    is ListingItem.IxbeRioLocation -> stringResource(id = R.string.taltaRo_Tracking_Baggage_Drop_With_Location_Only, listing.location)
    is ListingItem.IxbeRioNone -> stringResource(id = R.string.taltaRo_Tracking_Baggage_Drop_None)
    is ListingItem.AircraftWithTime -> stringResource(id = R.string.taltaRo_Tracking_Flight_Status_With_Time, listing.status, listing.time)
    is ListingItem.TrainWithTime -> stringResource(id = R.string.taltaRo_Tracking_Train_Status_With_Time, listing.status, listing.time)
    is ListingItem.BusWithTime -> stringResource(id = R.string.taltaRo_Tracking_Bus_Status_With_Time, listing.status, listing.time)
    is ListingItem.ScheduledTime -> stringResource(id = R.string.taltaRo_Tracking_With_Time, listing.time)
    is ListingItem.AircraftWithPlace -> stringResource(id = R.string.taltaRo_Tracking_With_Place, listing.place)
    is ListingItem.TrainWithPlace -> stringResource(id = R.string.taltaRo_Tracking_With_Place_Train, listing.place)
    is ListingItem.BusWithPlace -> stringResource(id = R.string.taltaRo_Tracking_With_Place_Bus, listing.place)
    is ListingItem.AircraftNone -> stringResource(id = R.string.taltaRo_Tracking_None)
    is ListingItem.TrainNone -> stringResource(id = R.string.taltaRo_Tracking_None_Train)
    is ListingItem.BusNone -> stringResource(id = R.string.taltaRo_Tracking_None_Bus)
    is ListingItem.AircraftBoarding -> stringResource(id = R.string.taltaRo_Tracking_BoardingStartedAt, listing.time)
    is ListingItem.AircraftBoardingDefault -> stringResource(id = R.string.taltaRo_Tracking_BoardingStartedAt_Default)
    is ListingItem.TrainBoarding -> stringResource(id = R.string.taltaRo_Tracking_BoardingStartedAt_Train, listing.time)
    is ListingItem.TrainBoardingDefault -> stringResource(id = R.string.taltaRo_Tracking_BoardingStartedAt_Default_Train)
    is ListingItem.BusBoarding -> stringResource(id = R.string.taltaRo_Tracking_BoardingStartedAt_Bus, listing.time)
    is ListingItem.BusBoardingDefault -> stringResource(id = R.string.taltaRo_Tracking_BoardingStartedAt_Default_Bus)
    is ListingItem.TransferStart -> stringResource(id = R.string.widget_beforeTransfer)
    is ListingItem.CheckInOpensAt -> stringResource(id = R.string.taltaRo_Tracking_CheckIn_OpensAt, listing.time)
    is ListingItem.Welcome -> stringResource(id = R.string.taltaRo_Tracking_Welcome)
    is ListingItem.LandedNoInfo -> stringResource(id = R.string.taltaRo_Tracking_Landed_NoInfo)
    is ListingItem.LandedMessage -> stringResource(id = R.string.taltaRo_Tracking_Landed_Message, listing.message)
    is ListingItem.Hidden -> stringResource(id = R.string.taltaRo_Tracking_Hidden)
}

/**
 * Returns "- " followed by the receiver and then the argument. "abc".prependDash("\n") gives "-
 * abc\n"; with the default empty argument it gives "- abc".
 */
private fun String.prependDash(suffix: String = ""): String {
    return "- $this$suffix"
}

/**
 * Builds the header's screen-reader sentence. The trip variants fill the departure and arrival
 * city names, and the transfer variant also passes transferCityNames as the third argument. The
 * empty variant returns emptyString().
 */
@Composable
private fun getHeaderContentDescription(headerA11yText: HeaderA11yText): String {
    return when(headerA11yText) {
        is HeaderA11yText.EmptyHeaderA11yText -> emptyString()
        is HeaderA11yText.TripA11yText -> stringResource(id = R.string.c1_screenReader_widget_flock, headerA11yText.departureCityName, headerA11yText.arrivalCityName)
        is HeaderA11yText.TripWithTransferA11yText -> stringResource(id = R.string.c1_screenReader_widget_flock_transfer, headerA11yText.departureCityName, headerA11yText.arrivalCityName, headerA11yText.transferCityNames)
    }
}

/**
 * Builds the date/time sentence. The scheduled variant fills only the scheduled date. The
 * departure variant fills date then time, in that order, into a different resource. The empty
 * variant returns emptyString().
 */
@Composable
private fun getDepartureDateTimeContentDescription(dateTimeA11yText: DateTimeA11yText): String {
    return when(dateTimeA11yText) {
        is DateTimeA11yText.EmptyDateTimeA11yText -> emptyString()
        is DateTimeA11yText.ScheduledDateA11yText -> stringResource(id = R.string.c1_screenReader_widget_date_scheduled, dateTimeA11yText.scheduledDate)
        is DateTimeA11yText.DepartureDateTimeA11yText -> stringResource(id = R.string.c1_screenReader_widget_date, dateTimeA11yText.departureDate, dateTimeA11yText.departureTime)
    }
}

/**
 * Builds the flight-number sentence. With no operating carrier only the marketing number fills the
 * marketing-only resource. Otherwise the marketing number and then the operating number fill the
 * combined resource. The empty variant returns emptyString().
 */
@Composable
private fun getFlightNumberContentDescription(flightNumberA11yText: FlightNumberA11yText): String {
    return when(flightNumberA11yText) {
        is FlightNumberA11yText.EmptyFlightNumberA11yText -> emptyString()
        is FlightNumberA11yText.MarketingFlightNumberA11yText -> stringResource(id = R.string.c1_screenReader_widget_detailsFlightNumberMarketingOnly, flightNumberA11yText.marketingFlightNumber)
        is FlightNumberA11yText.FlightNumberWithOperatingA11yText -> stringResource(id = R.string.c1_screenReader_widget_detailsFlightNumber, flightNumberA11yText.marketingFlightNumber, flightNumberA11yText.operatingFlightNumber)
    }
}
