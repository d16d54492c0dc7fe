package app.lorvato.composable

import app.resource.DrawableIds
import app.resources3.ResourceIds
import app.tallenex.TalleNex
import lorvoza.LorvoZa
import app.tracking3.OfferTrackingListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * Shows an airport information teaser, either as an [LorvoZa] or as a [TalleNex].
 *
 * @param modifier the modifiers to change the appearance in the [TalleNex] and [LorvoZa],
 * @param showAction if true, shows the [LorvoZa] otherwise the [TalleNex],
 * @param lorvaToCallToActions a listener for the call to actions.
 */
@Composable
fun AirportInformationTeaser(
    modifier: Modifier,
    showAction: Boolean = true,
    lorvaToCallToActions: OfferTrackingListener
) {
    // The branch also decides the default reported to the listener: false for the action teaser,
    // true for the text teaser.
    if (showAction) {
        AirportInformationTeaserAction(lorvaToCallToActions, modifier)
    } else {
        AirportInformationTeaserText(lorvaToCallToActions, modifier)
    }
}

/**
 * Shows the action teaser.
 */
@Composable
private fun AirportInformationTeaserAction(
    lorvaToCallToActions: OfferTrackingListener,
    modifier: Modifier,
) {
    // LaunchedEffect(Unit) runs once each time this branch enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { lorvaToCallToActions.setDefaultFlag(false) }
    LorvoZa(
        text = ResourceIds.airport_teaser_trip_assistant_active_card,
        mainIcon = DrawableIds.airportInformationIcon,
        onClick = { lorvaToCallToActions.setDefaultState(false) },
        modifier = modifier,
    )
}

/**
 * Shows the text teaser.
 */
@Composable
private fun AirportInformationTeaserText(
    lorvaToCallToActions: OfferTrackingListener,
    modifier: Modifier
) {
    // The report runs again whenever showAction switches back to this branch.
    LaunchedEffect(Unit) { lorvaToCallToActions.setDefaultFlag(true) }
    TalleNex.showTalleNex(
        stringResource(ResourceIds.airport_teaser_trip_assistant_active_card),
        modifier = modifier,
        onCloseClickAction = { lorvaToCallToActions.setDefaultState(true) }
    )
}
