/*
 * Renders a star-rating dialog inside the app theme by passing the caller's strings and callbacks
 * to a generic dialog, with a star picker and a spacer placed in its custom content slot. It keeps
 * no state of its own. The selected rating and the error flag come in as parameters, and a tap on
 * a star goes out through onSelectRating, so the caller must pass the new rating back in for the
 * stars to change.
 */
package rating

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialog.DefaultDialog
import app.resource.DimenIds
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.resources3.ResourceIds
import rating2.StarRating
import designsystem.GroupAppTheme

@Composable
fun RatingDialog(
    visible: Boolean,
    rating: Int?,
    onSelectRating: (rating: Int) -> Unit,
    showError: Boolean,
    header: String,
    description: String,
    errorMessage: String,
    primaryButtonText: String,
    onRateButtonClick: () -> Unit,
    secondaryButtonText: String,
    onCloseButtonClick: () -> Unit
) {
    GroupAppTheme {
        // Dismissing the dialog and tapping the secondary button both call onCloseButtonClick, so
        // the caller cannot tell these apart. When no rating is chosen yet, the primary button's
        // content description is formatted with 0 stars.
        DefaultDialog(
            header = header,
            isVisible = visible,
            text = description,
            primaryText = primaryButtonText,
            secondaryText = secondaryButtonText,
            onDismiss = onCloseButtonClick,
            onPrimaryClick = onRateButtonClick,
            onSecondaryClick = onCloseButtonClick,
            secondaryContentDescription = secondaryButtonText,
            primaryContentDescription = stringResource(
                ResourceIds.ratingSelectedStarsDescription,
                rating ?: 0
            ),
            specificContent = {
                StarRating(
                    rating = rating,
                    onValueChange = onSelectRating,
                    errorText = errorMessage,
                    isError = showError
                )
                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.ratingSpacerHeight)))
            }
        )
    }
}
