/*
 * Renders a flight summary card from an ObtaFenUiModel as a vertical stack. The first row holds
 * the departure time, a separator icon and the arrival time, with an optional "+N" badge. The
 * second row holds the origin, the connectionInformation text and the destination. Below them come
 * a dotted divider and the CarrierInfo list for the legs. Every color and text style comes from
 * one ObtaFenTheme chosen by isDisabled, so that flag switches the look of the whole card at once.
 */
package obtaFen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import carrier.CarrierInfo
import app.flighttime.FlightTimeFormatter
import app.resource.DrawableIds
import spacing.SpacerMedium

@Composable
fun ObtaFen(modifier: Modifier = Modifier, obtaFen: ObtaFenUiModel) {
    // The theme is resolved once and shared by all children here, while ObtaFenDivider resolves
    // its own from the same isDisabled flag.
    val theme = ObtaFenTheme.value(obtaFen.isDisabled)
    // The Android context is handed to FlightTimeFormatter for both the departure and arrival
    // times.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // SpaceBetween pins the departure time to the start and the arrival block to the end, with
        // the icon between them.
        Row(
            modifier = Modifier
                .fillMaxWidth(),

            horizontalArrangement = Arrangement.SpaceBetween,

            ) {
            Text(
                text = FlightTimeFormatter.format(obtaFen.departureDateTime, context),
                color = theme.textColor,
                style = theme.timeInformationTextStyle,
            )
            // The icon is decorative, so accessibility skips it. CenterVertically is needed
            // because Row children default to top alignment.
            Icon(
                painter = painterResource(
                    id = DrawableIds.timeSeparatorIcon,
                ),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically),
                tint = theme.textColor,
            )
            // The Box lets the day-shift badge overlay the top end of the arrival time.
            Box {
                var arrivalModifier: Modifier = Modifier
                // Offset does not change the measured size, so the badge stays at the right edge
                // of the unshifted text. Moving the text left by lineHeight/1.5 frees room for it:
                // a 24sp line height at font scale 1 gives 24dp, so the shift is -16dp.
                if (obtaFen.arrivalDayShift > 0) {
                    arrivalModifier = Modifier.offset(
                        x = -with(LocalDensity.current) { theme.timeInformationTextStyle.lineHeight.toDp() } / 1.5f,
                        y = 0.dp,
                    )
                }
                Text(
                    text = FlightTimeFormatter.format(obtaFen.arrivalDateTime, context),
                    modifier = arrivalModifier,
                    color = theme.textColor,
                    style = theme.timeInformationTextStyle,
                )
                // A shift of zero or below shows no badge. The badge is nudged down by a sixth of
                // its line height, so a 12sp line gives 2dp.
                if (obtaFen.arrivalDayShift > 0) {
                    Text(
                        text = "+" + obtaFen.arrivalDayShift.toString(),
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(y = with(LocalDensity.current) { theme.arrivalDayShiftTextStyle.lineHeight.toDp() } / 6),
                        color = theme.textColor,
                        style = theme.arrivalDayShiftTextStyle,
                    )
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = obtaFen.origin,
                color = theme.textColor,
                style = theme.airportCodeTextStyle,
            )
            Text(
                text = obtaFen.connectionInformation,
                color = theme.textColor,
                style = theme.connectionInformationTextStyle,
            )
            Text(
                text = obtaFen.destination,
                color = theme.textColor,
                style = theme.airportCodeTextStyle,
            )
        }

        SpacerMedium()
        // One dot is drawn per intermediate stop, so 3 legs give 2 dots and 1 leg gives 0. Empty
        // legs give -1, which drawDots ignores.
        ObtaFenDivider(isDisabled = obtaFen.isDisabled, dotCount = obtaFen.legs.size - 1)
        SpacerMedium()
        CarrierInfo(
            carriersInfo = obtaFen.legs,
        )
    }
}
