/*
 * Draws the feedback form's send button: a primary button labelled with the send string resource,
 * tagged through testTagId with the send-feedback view id, and padded on every side.
 */
package app.feedback5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.designsystem.button.PrimaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

@Composable
fun FeedbackFormComposable(onSendButtonClick: () -> Unit) {
    val sendText = stringResource(id = ResourceIds.feedbackSendButton)

    PrimaryButton(
        text = sendText,
        modifier = Modifier
            .testTagId(resourceId = ViewIds.sendFeedbackButton)
            .padding(
                PaddingValues(
                    start = dimensionResource(id = DimenIds.horizontalPadding),
                    top = 16.dp,
                    end = dimensionResource(id = DimenIds.horizontalPadding),
                    bottom = 16.dp,
                )
            ),
        onClick = onSendButtonClick,
    )
}
