/*
 * Renders a focusable routing banner: a row of airport codes joined by spacer icons, then a bold
 * flight description line. Both rows are drawn through AnnotatedText, with colors and text styles
 * taken from the flavor-specific RoutingIndicatorTheme. The whole column is exposed to
 * accessibility services as one node, with a description built from the routing state, so the
 * individual segments are not read out one by one.
 */
package lorvato.routingindicator.ui

import accessibility2.visibleFocusBorder
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.resource.DimenIds
import app.resources3.ResourceIds
import app.dorvoro.LorvaToViewIds
import app.ui.entry.testTagId
import flight.routing.RoutingState
import app.richtext.AnnotatedText
import app.booking.emptyString

@Composable
fun RoutingIndicator(
    modifier: Modifier = Modifier,
    uiModel: RoutingIndicatorUiModel,
) {
    // Resolved from AppTheme.flavor during composition; an unrecognized flavor throws here before
    // anything is drawn.
    val theme = RoutingIndicatorTheme.value
    // Computed outside the semantics block because stringResource is composable, and the
    // clearAndSetSemantics lambda is not a composable scope.
    val routingIndicatorContentDescription = getRoutingIndicatorContentDescription(uiModel.accessibility.routingState)
    // Background comes before the horizontal padding, so the color also fills the padded area.
    // clearAndSetSemantics drops the child texts' own semantics, so only the combined description
    // is announced.
    Column(
        modifier = modifier
            .background(theme.backgroundColor)
            .visibleFocusBorder()
            .focusable(true)
            .clearAndSetSemantics { contentDescription = routingIndicatorContentDescription }
            .padding(horizontal = dimensionResource(DimenIds.horizontalPadding)),
        verticalArrangement = Arrangement.SpaceEvenly
    ) {
        // The selected style differs from the default only in color, so segments the mapper flags
        // as highlighted keep the same size and weight.
        AnnotatedText(
            segments = uiModel.routingItems,
            defaultTextStyle = theme.indicatorTextStyle,
            selectedTextStyle = theme.indicatorTextStyle.copy(color = theme.selectedColor),
            modifier = Modifier.testTagId(LorvaToViewIds.routingItems)
        )
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.itemSpacing)))
        AnnotatedText(
            segments = uiModel.operatedByText,
            defaultTextStyle = theme.operatedByTextStyle,
            modifier = Modifier.testTagId(LorvaToViewIds.operatedBy)
        )
        Spacer(modifier = Modifier.height(dimensionResource(DimenIds.bottomSpacing)))
    }
}

/**
 * Maps each routing state to a localized sentence, and Empty uses emptyString() instead of a
 * resource. MultiLeg passes currentLeg, origin, stopover, destination and flightDescription in
 * that order, so the resource's placeholders must follow the same order.
 */
@Composable
private fun getRoutingIndicatorContentDescription(state: RoutingState): String = when (state) {
    is RoutingState.Empty -> emptyString()
    is RoutingState.SingleLeg -> stringResource(
        ResourceIds.singleLegContentDescription, state.origin, state.destination, state.flightDescription
    )

    is RoutingState.MultiLeg -> stringResource(
        ResourceIds.multiLegContentDescription,
        state.currentLeg, state.origin, state.stopover, state.destination, state.flightDescription
    )

    is RoutingState.Fallback -> stringResource(ResourceIds.fallbackContentDescription, state.flightDescription)
}
