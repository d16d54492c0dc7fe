/*
 * Shows a horizontally centered column with a primary action button. When showBack is true, a back
 * text link appears under it. Both taps are passed to the caller's callbacks, and the gap between
 * items comes from the shared spacing dimension.
 */
package feedback4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.designsystem.button.PrimaryButton
import app.resource.DimenIds
import app.resource.DrawableIds
import app.resources3.ResourceIds
import textlink.TextLink
import textlink.TextLinkCustomIcon
import textlink.TextLinkIconSide
import textlink.TextLinkSize

@Composable
fun FenleRoFeedbackNext(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    onBackClick: () -> Unit,
    showBack: Boolean
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenIds.spacing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PrimaryButton(
            text = text,
            onClick = { onClick() }
        )

        // When showBack is false, the link is left out of composition entirely, so no spacing is
        // added below the button.
        if (showBack) {
            // Uses the shared back label and back icon, with the icon on the left, at link size M.
            TextLink(
                text = stringResource(ResourceIds.backLabel),
                size = TextLinkSize.M,
                forceCustomIcon = TextLinkCustomIcon(
                    DrawableIds.backIcon,
                    TextLinkIconSide.LEFT
                ),
                onClick = { onBackClick() }
            )
        }
    }
}
