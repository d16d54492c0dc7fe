/*
 * Stacks a title above a subtitle with a medium-margin gap, marking the title as a semantics
 * heading so screen readers can jump to it.
 */
package belvelio.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import spacing.getMarginMedium
import flight.routing.state.Loading
import flight.routing.state.CopyText
import flight.routing.state.RoutingStateBase

@Composable
fun BaggageInfoSection(title: String, subtitle: String) {
    Column {
        CopyText(title, RoutingStateBase.RoutingState.MultiLeg, Modifier.semantics { heading() })

        Spacer(modifier = Modifier.height(getMarginMedium()))

        CopyText(subtitle, Loading)
    }
}
