/*
 * Shows a full-width surface in the theme background colour, holding one padded primary search
 * button that passes its clicks to onSearchBookingClick.
 */
package booking.search.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.designsystem.button.PrimaryButton
import spacing.marginDefault
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

@Composable
internal fun SearchBooking(onSearchBookingClick: () -> Unit) {
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.background
    ) {
        Box(modifier = Modifier.padding(all = marginDefault)) {
            // Uses the same label resource and test tag as the search button in
            // SearchAwardBooking.
            PrimaryButton(
                text = stringResource(ResourceIds.searchButtonLabel),
                modifier = Modifier.testTagId(ViewIds.searchButton),
                onClick = onSearchBookingClick
            )
        }
    }
}
