/*
 * Shows a centred, padded column with the primary search button and, when the UI model allows it,
 * a secondary award-booking button. Both clicks go straight to the caller's callbacks, so the
 * composable keeps no state of its own.
 */
package booking.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ixlelia.lhgroupapp.booking.search.SearchBookingUiModel
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import spacing.marginDefault
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

@Composable
internal fun SearchAwardBooking(
    searchBookingUiModel: SearchBookingUiModel,
    onSearchButtonClick: () -> Unit,
    onAwardBookingButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier.padding(all = marginDefault),
        verticalArrangement = Arrangement.spacedBy(marginDefault),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Pushes the buttons to the bottom of the available space
        Spacer(modifier = Modifier.weight(1f))

        // Carries the ViewIds.searchButton tag, the same tag SearchBooking uses, so UI tests find
        // the search button by one id on either screen.
        PrimaryButton(
            text = stringResource(ResourceIds.searchButtonLabel),
            modifier = Modifier.testTagId(ViewIds.searchButton),
            onClick = onSearchButtonClick
        )

        // When the flag is false, the award button is left out of composition entirely rather than
        // hidden, so it takes no space in the column.
        if (searchBookingUiModel.isAwardBookingEnabled) {
            SecondaryButton(
                text = stringResource(ResourceIds.awardBookingButtonLabel),
                onClick = onAwardBookingButtonClick
            )
        }
    }
}
