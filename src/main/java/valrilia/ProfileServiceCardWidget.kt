/*
 * Renders a fixed-height profile card that shows a member's status label above their card number,
 * with the card coloured by status and its text styled by app flavor. Colour, label and theme are
 * each held in remembered state keyed on their own input. A tap anywhere on the card runs the
 * navigation callback. A tap on the number row copies the card number to the clipboard.
 */
package valrilia

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import badge.BadgeColor
import app.ui.extensions.copyToClipboard
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import designsystem.R
import gardaVex.defaultCardShadow
import localization.R as LocalizationR
import spacing.cardContentPadding
import app.ui.entry.testTagId
import textlayout.autoAdjustThePadding

/**
 * Needs a flavor that ServiceCardWidgetTheme.forFlavor accepts, since any other string throws
 * while this composable is being built.
 */
@Composable
internal fun ProfileServiceCardWidget(
    cardNumber: String,
    status: MembershipStatus,
    onNavigateToDscDetailsAction: () -> Unit,
    flavor: String,
) {
    // Read during composition so the clipboard click lambda below can use it later;
    // CompositionLocals cannot be read inside a click handler.
    val context = LocalContext.current
    // Keyed on status, so the colour is recomputed only when a different status arrives, not on
    // every recomposition.
    val colorState =
        remember(status) {
            mutableStateOf(
                when (status) {
                    MembershipStatus.BASE -> BadgeColor.MEMBER.color()
                    MembershipStatus.FTL -> BadgeColor.FREQUENT_TRAVELLER.color()
                    MembershipStatus.SEN -> BadgeColor.SENATOR.color()
                    MembershipStatus.HON -> BadgeColor.HON.color()
                    // NONE and INST have no badge colour of their own and share the UNKNOWN
                    // colour.
                    MembershipStatus.NONE,
                    MembershipStatus.INST,
                    -> BadgeColor.UNKNOWN.color()
                },
            )
        }
    // Holds a string resource id, not text. BASE falls into the else branch with NONE and INST, so
    // it gets the MEMBER colour but the default label.
    val intState =
        remember(status) {
            mutableIntStateOf(
                when (status) {
                    MembershipStatus.FTL -> LocalizationR.string.membership_status_frequent_traveller
                    MembershipStatus.SEN -> LocalizationR.string.membership_status_senator
                    MembershipStatus.HON -> LocalizationR.string.membership_status_hon
                    else -> LocalizationR.string.membership_status_default
                },
            )
        }
    // Card number without whitespace, split into blocks of four characters
    val shortName =
        rememberSaveable(cardNumber) {
            // For example, "1234 56789012" becomes "123456789012" and then "1234 5678 9012".
            // rememberSaveable keeps the result across configuration changes until cardNumber
            // changes.
            mutableStateOf(cardNumber.replace("\\s".toRegex(), "").chunked(4).joinToString(" "))
        }
    val themeState =
        remember(flavor) {
            // Resolved once per flavor value. An unknown flavor throws UnsupportedFlavorException
            // out of composition, since nothing here catches it.
            mutableStateOf(ServiceCardWidgetTheme.forFlavor(flavor))
        }
    // The height is fixed at 72dp, so the two-line column and icons must fit in it.
    Card(
        modifier =
            Modifier
                .defaultCardShadow()
                .fillMaxWidth()
                .visibleFocusBorder()
                .height(72.dp)
                .testTagId(
                    resourceId = R.id.profile_service_card,
                ).clickable {
                    // Taps outside the number row reach this handler; taps on the number row are
                    // handled by that row's own clickable.
                    onNavigateToDscDetailsAction()
                },
        colors =
            CardDefaults.cardColors(
                containerColor = colorState.value,
            ),
        shape =
            RoundedCornerShape(
                dimensionResource(id = R.dimen.service_card_corner_radius),
            ),
    ) {
        Row(
            modifier =
                Modifier
                    .padding(cardContentPadding()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // Stacks the status label above the tappable number row.
            Column {
                Text(
                    text =
                        stringResource(
                            id = intState.intValue,
                        ),
                    style = themeState.value.subtitleStyle,
                    color = themeState.value.titleTintColor,
                )
                Row(
                    modifier =
                        Modifier
                            .clickable {
                                // Copies the raw cardNumber parameter, whitespace included, not
                                // the grouped shortName shown on screen.
                                context.copyToClipboard("Card Number", cardNumber)
                            },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(
                        modifier = Modifier.autoAdjustThePadding(),
                        style = themeState.value.titleStyle,
                        color = themeState.value.titleTintColor,
                        text = shortName.value,
                    )

                    Spacer(modifier = Modifier.width(4.dp))

                    Icon(
                        painter =
                            painterResource(
                                id = R.drawable.ic_copy,
                            ),
                        contentDescription = "display service card",
                        tint = themeState.value.titleTintColor,
                    )
                }
            }

            // Takes all leftover width in the Row, pushing the scan icon to the trailing edge.
            Spacer(modifier = Modifier.weight(1f))

            // Has no click handler of its own, so a tap on it triggers the card's navigation.
            Icon(
                painter =
                    painterResource(
                        id = R.drawable.ic_scan,
                    ),
                contentDescription = "display service card",
                tint = themeState.value.titleTintColor,
            )
        }
    }
}
