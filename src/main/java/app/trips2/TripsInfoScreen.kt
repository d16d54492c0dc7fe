/*
 * Shows the upcoming-trips text from a TripsInfoUiModel as one full-width, vertically centred row,
 * drawing its segments with RichText in body style.
 */
package app.trips2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.richtext.ui.RichText
import app.richtext.ui.RichTextStyle

@Composable
fun TripsInfo(
    modifier: Modifier = Modifier,
    uiModel: TripsInfoUiModel
) = Row(
    modifier = modifier.fillMaxWidth(),
    verticalAlignment = Alignment.CenterVertically
) {
    RichText(segments = uiModel.upcomingTrips, style = RichTextStyle.Body)
}
