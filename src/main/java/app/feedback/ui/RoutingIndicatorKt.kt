/*
 * Draws a feedback routing header: a full-width row with the route text at the start and the
 * flight index pushed to the end, followed by an operated-by line, with every text style taken
 * from the routing indicator theme.
 */
package app.feedback.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.richtext.AnnotatedText
import feedback.routing.RoutingIndicatorTheme
import feedback.routing.RoutingViewData

@Composable public fun FenleRoFeedbackRoutingIndicator(
  modifier: Modifier = Modifier,
  uiModel: RoutingViewData
) {
  val theme = RoutingIndicatorTheme.value
  Column(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    horizontalAlignment = Alignment.Start
  ) {
    Row(
      modifier = Modifier
          .fillMaxWidth()
          .wrapContentHeight(),
      verticalAlignment = Alignment.CenterVertically
    ) {
      AnnotatedText(
        annotatedText = uiModel.routingAnnotatedText,
        style = theme.routeIndicatorTextStyle,
        iconModifier = Modifier.size(theme.routeIndicatorTextStyle.fontSize.value.dp)
      )
      // The weighted spacer takes all leftover width, which keeps the index text at the row's end.
      Spacer(modifier = Modifier.weight(1f))
      Text(
        text = uiModel.indexIndicator,
        style = theme.flightIndexTextStyle
      )
    }
    AnnotatedText(
      annotatedText = uiModel.operatedByAnnotatedText,
      style = theme.operatedByTextStyle
    )
  }
}
