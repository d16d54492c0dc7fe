/*
 * Draws a single primary "book now" button with a label from string resources. Its test tag comes
 * from ViewIds, and its spacing comes from dimension resources. Every click goes straight to
 * onBookNowClick.
 */
package flightstatus3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.designsystem.button.PrimaryButton
import app.strings.R
import app.resource.DimenIds
import app.resource.ViewIds
import app.ui.entry.testTagId

@Composable
fun FlightStatusSingleResultComposable(
    onBookNowClick: () -> Unit
) {
    val bookNowText = stringResource(R.string.flightbookingnew_flights_book_now)
    PrimaryButton(
        text = bookNowText,
        modifier = Modifier
            .testTagId(ViewIds.bookNowButton)
            .padding(
                PaddingValues(
                    top = dimensionResource(id = DimenIds.topSpacing),
                    start = dimensionResource(id = DimenIds.horizontalSpacing),
                    end = dimensionResource(id = DimenIds.horizontalSpacing),
                    bottom = dimensionResource(id = DimenIds.bottomSpacing),
                )
            ),
        onClick = onBookNowClick,
    )
}
