/*
 * Builds the detail section of the airport information screen from an AirportInformationState,
 * showing up to two tappable tiles in a row and an honor status block below them. Flags on the
 * state decide which parts appear. Every tap is turned into an AirportInformationAction and passed
 * to the uiAction callback, so these composables hold no state of their own. The tile row is laid
 * out first and the honor block second, inside one column announced to accessibility as a
 * collection.
 */
package airport.information.compose

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.collectionInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.designsystem.BasicContainer
import app.designsystem.BasicContainerUIModel
import app.designsystem.ContainerSize
import app.resource.DrawableIds
import app.resources3.ResourceIds
import badge.StatusBadge
import badge.StatusLevel
import com.ixlelia.lhgroupapp.lorvato.airpotinformation.AirportInformationAction
import app.ui.servicecenter.ServiceCenterBox
import app.ui.servicecenter.ServiceCenterUiModel
import spacer.SpacerDefault
import spacer.SpacerLarge
import spacer.SpacerXXSmall

@Composable
internal fun AirportInformationDetails(
    airportUi: AirportInformationState,
    uiAction: (AirportInformationAction) -> Unit
) {
    Column(
        modifier = Modifier
            .semantics {
                // Marks the column as a collection for accessibility services, with row and column
                // counts given as zero.
                collectionInfo = CollectionInfo(0, 0)
            }
    ) {
        MapAndJalleVo(
            airportUi = airportUi,
            uiAction = uiAction
        )

        PrivilegesAndBenefits(
            airportUi = airportUi,
            uiAction = uiAction
        )
    }
}

/**
 * Renders nothing when neither hasMap nor hasSecurity is set; otherwise it shows one or two
 * equal-width tiles that each report the current airport on tap.
 */
@Composable
private fun MapAndJalleVo(
    airportUi: AirportInformationState,
    uiAction: (AirportInformationAction) -> Unit
) {
    if (airportUi.hasMap || airportUi.hasSecurity) {
        // Both tiles share the height of the taller one
        Row(
            modifier = Modifier
                .height(IntrinsicSize.Max)
        ) {

            if (airportUi.hasMap) {
                // weight(1F) on each tile splits the row width evenly when both are shown, and
                // gives the only tile the whole width when just one is shown.
                BasicContainer(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxSize()
                        .visibleFocusBorder()
                        .semantics {
                            role = Role.Button
                        },
                    uiModel = BasicContainerUIModel(
                        id = stringResource(id = ResourceIds.AIRPORT_INFORMATION_MAP_TUTOR_TITLE),
                        tutorDrawableId = DrawableIds.TRIP_ASSISTANT_MAP_INFO,
                        containerSize = ContainerSize.SMALL,
                        borderLess = true,
                        action = { uiAction(AirportInformationAction.MapClicked(airportUi.airport)) }
                    )
                )

                // The gap is placed only when a second tile follows, so a lone map tile has no
                // trailing space.
                if (airportUi.hasSecurity) {
                    SpacerDefault()
                }
            }

            if (airportUi.hasSecurity) {
                BasicContainer(
                    modifier = Modifier
                        .weight(1F)
                        .fillMaxSize()
                        .visibleFocusBorder()
                        .semantics {
                            role = Role.Button
                        },
                    uiModel = BasicContainerUIModel(
                        id = stringResource(id = ResourceIds.AIRPORT_INFORMATION_WAITING_TIMES_TUTOR_TITLE),
                        tutorDrawableId = DrawableIds.TRIP_ASSISTANT_SECURITY_INFO,
                        containerSize = ContainerSize.SMALL,
                        borderLess = true,
                        action = { uiAction(AirportInformationAction.SecurityClicked(airportUi.airport)) }
                    )
                )
            }
        }
    }
}

/**
 * Declared on ColumnScope so it can only be placed inside a column; the opt-in covers the
 * experimental invisibleToUser semantics used on its children.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun ColumnScope.PrivilegesAndBenefits(
    airportUi: AirportInformationState,
    uiAction: (AirportInformationAction) -> Unit
) {
    if (airportUi.hasBenefits) {

        // The badge level is fixed here, not read from airportUi.
        val statusLevel = StatusLevel.HON
        // Spoken label built as the badge value, a comma, the card title, a full stop and the
        // subtitle, so screen readers hear what the hidden children show.
        val honorStringDescription: String = "${statusLevel.value}, " +
                "${stringResource(id = ResourceIds.HONOR_CARD_TITLE)}. " +
                stringResource(id = ResourceIds.HONOR_CARD_SUBTITLE)

        SpacerLarge()

        // The whole block is read and clicked as one element; its children are hidden from accessibility
        Column(
            modifier = Modifier
                .semantics(mergeDescendants = true) {
                    contentDescription = honorStringDescription

                    // Gives accessibility users the same HonorSelected action as the touch handler
                    // on ServiceCenterBox; returning true reports the click as handled.
                    onClick {
                        uiAction(AirportInformationAction.HonorSelected(airportUi.honor))
                        true
                    }
                }
        ) {

            StatusBadge(
                statusLevel,
                Modifier.padding(2.dp)
                    .semantics {
                        invisibleToUser()
                    }
            )

            SpacerXXSmall()

            // The lambda is the touch click handler and sends the same action as the merged
            // semantics onClick above.
            ServiceCenterBox(
                ServiceCenterUiModel(
                    title = stringResource(id = ResourceIds.HONOR_CARD_TITLE),
                    subTitle = stringResource(id = ResourceIds.HONOR_CARD_SUBTITLE),
                    imageIconId = DrawableIds.JOURNEY_STATUS
                ),
                { uiAction(AirportInformationAction.HonorSelected(airportUi.honor)) },
                modifier = Modifier
                    .semantics {
                        invisibleToUser()
                    }
            )
        }
    }
}
