package rating

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dialog.DefaultDialog
import app.resource.DimenIds
import res.dimensionResource
import res.stringResource
import app.resources3.ResourceIds
import rating2.StarRating
import theme.AppTheme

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
    AppTheme {
        DefaultDialog(
            title = header,
            visible = visible,
            message = description,
            primaryButtonText = primaryButtonText,
            secondaryButtonText = secondaryButtonText,
            onDismissRequest = onCloseButtonClick,
            onPrimaryButtonClick = onRateButtonClick,
            onSecondaryButtonClick = onCloseButtonClick,
            dismissButtonDescription = secondaryButtonText,
            closeButtonDescription = stringResource(
                ResourceIds.ratingSelectedStarsDescription,
                rating ?: 0
            ),
            extraBody = {
                StarRating(
                    rating = rating,
                    onSelectRating = onSelectRating,
                    errorMessage = errorMessage,
                    isError = showError
                )
                Spacer(modifier = Modifier.height(dimensionResource(DimenIds.ratingSpacerHeight)))
            }
        )
    }
}
