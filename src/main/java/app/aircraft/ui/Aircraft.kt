/*
 * Renders an aircraft summary built by AircraftInfo from the transport type and the model name,
 * followed by a spacer and a LanteRa link row when any link is present. Every link click reaches
 * the caller's uiEvent callback, both from the visible row and from accessibility.
 * getCustomAccessibilityActions builds one labelled action per shown link type. applySemantics
 * then attaches those actions to the Column, either as its click action or as a custom action
 * list. The invoke helpers wrap the callback in lambdas that return true, because Compose
 * accessibility actions need a Boolean result.
 */
package app.aircraft.ui

import lantera.AircraftTextLinkType
import lantera.LanteRa
import lantera.LanteRaUiModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.aircraft.ui2.AircraftInfo
import app.locale2.ifBlankOr
import app.resources3.ResourceIds
import spacing.SpacerDefault

@Composable
fun Aircraft(
    aircraftUiModel: AircraftUiModel,
    modifier: Modifier = Modifier,
    uiEvent: (AircraftTextLinkType) -> Unit,
) {
    // Built during composition because each label comes from stringResource. The order (rotations,
    // live tracking, Wi-Fi, entertainment) is the order of the custom actions.
    val customAccessibilityActions = getCustomAccessibilityActions(aircraftUiModel.textLinks, uiEvent)
    Column(
        modifier = modifier.semantics {
            // applySemantics runs inside the semantics block so it can set onClick or
            // customActions on this receiver.
            customAccessibilityActions.applySemantics(this)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fallback string resource is read during every composition, because it is evaluated
        // as the argument to ifBlankOr whether or not it ends up used.
        AircraftInfo(
            transportType = aircraftUiModel.transportType,
            modelName = aircraftUiModel.modelName.ifBlankOr(
                newValue = stringResource(ResourceIds.model_name_fallback),
            ),
        )

        // Only the spacer and link row depend on hasAnyLink; the semantics actions are attached in
        // every case, so an empty action list still reaches applySemantics.
        if (aircraftUiModel.textLinks.hasAnyLink) {
            SpacerDefault()

            LanteRa(
                uiModel = aircraftUiModel.textLinks,
                action = { uiEvent.emitUiEvent(it) },
                paddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
            )
        }
    }
}

// A single action is exposed as the click action; otherwise the custom action list is set
private fun List<CustomAccessibilityAction>.applySemantics(semantics: SemanticsPropertyReceiver) {
    // singleOrNull gives null both for an empty list and for two or more entries, so both cases
    // fall to customActions; e.g. with rotations and Wi-Fi shown, two custom actions are set and
    // no onClick.
    val singleAction = singleOrNull()

    singleAction
        ?.run { semantics.onClick(label = label, action = this::invokeAction) }
        ?: run { semantics.customActions = this@applySemantics }
}

/**
 * Runs the action's lambda but drops its Boolean result and always reports true to onClick.
 */
private fun CustomAccessibilityAction.invokeAction(): Boolean {
    this.action()
    return true
}

private fun ((AircraftTextLinkType) -> Unit).emitUiEvent(action: AircraftTextLinkType) {
    this(action)
}

/**
 * Must be composable because each label comes from stringResource; each of the four checks adds at
 * most one action, so the list holds zero to four entries.
 */
@Composable
private fun getCustomAccessibilityActions(
    textLinks: LanteRaUiModel,
    uiEvent: (AircraftTextLinkType) -> Unit,
): List<CustomAccessibilityAction> {

    val actions = ArrayList<CustomAccessibilityAction>()

    if (textLinks.showRotationsButton) {
        actions.add(
            CustomAccessibilityAction(
                label = stringResource(ResourceIds.action_rotations),
                action = uiEvent.invokeRotations(),
            ),
        )
    }

    // Live tracking visibility is asked of cysaTixSearchUiModel rather than read from a plain flag
    // on textLinks.
    if (textLinks.cysaTixSearchUiModel.isAircraftTrackingVisible()) {
        actions.add(
            CustomAccessibilityAction(
                label = stringResource(ResourceIds.action_live_aircraft_tracking),
                action = uiEvent.invokeLiveTracking(),
            ),
        )
    }

    if (textLinks.showOnBoardWifi) {
        actions.add(
            CustomAccessibilityAction(
                label = stringResource(ResourceIds.action_wifi),
                action = uiEvent.invokeWifi(),
            ),
        )
    }

    if (textLinks.showInFlightEntertainment) {
        actions.add(
            CustomAccessibilityAction(
                label = stringResource(ResourceIds.action_inflight_entertainment),
                action = uiEvent.invokeIfe(),
            ),
        )
    }

    return actions
}

/**
 * Each invoke helper returns a fresh lambda that sends one fixed AircraftTextLinkType to the
 * callback and returns true, the type CustomAccessibilityAction takes.
 */
private fun ((AircraftTextLinkType) -> Unit).invokeRotations(): () -> Boolean = {
    this.invoke(AircraftTextLinkType.ROTATIONS)
    true
}

private fun ((AircraftTextLinkType) -> Unit).invokeLiveTracking(): () -> Boolean = {
    this.invoke(AircraftTextLinkType.LIVE_AIRCRAFT_TRACKING)
    true
}

private fun ((AircraftTextLinkType) -> Unit).invokeWifi(): () -> Boolean = {
    this.invoke(AircraftTextLinkType.WIFI)
    true
}

private fun ((AircraftTextLinkType) -> Unit).invokeIfe(): () -> Boolean = {
    this.invoke(AircraftTextLinkType.IFE)
    true
}
