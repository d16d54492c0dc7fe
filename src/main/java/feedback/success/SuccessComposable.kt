/*
 * Draws the success screen's button column. The close button is always shown, and the help button
 * is shown only when showHelpButton is true. Both buttons get a test tag and resource-based
 * padding from one private modifier extension. Clicks go straight to the callbacks passed in.
 */
package feedback.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId

@Composable
fun SuccessComposable(
    onCloseButtonClick: () -> Unit,
    onHelpButtonClick: () -> Unit,
    showHelpButton: Boolean
) {
    Column {
        PrimaryButton(
            stringResource(ResourceIds.feedbackSuccessCloseButton),
            modifier = Modifier.createButtonModifier(ViewIds.closeButtonTestTag),
            onClick = onCloseButtonClick
        )
        // When showHelpButton is false, the help button is left out of the composition entirely,
        // so onHelpButtonClick cannot fire.
        if (showHelpButton) {
            SecondaryButton(
                stringResource(ResourceIds.feedbackSuccessHelpButton),
                modifier = Modifier.createButtonModifier(ViewIds.helpButtonTestTag),
                onClick = onHelpButtonClick
            )
        }
    }
}

private fun Modifier.createButtonModifier(testTagResId: Int): Modifier =
    composed {
        testTagId(testTagResId)
            .padding(
                PaddingValues(
                    start = dimensionResource(id = DimenIds.buttonHorizontalPadding),
                    end = dimensionResource(id = DimenIds.buttonHorizontalPadding),
                    bottom = dimensionResource(id = DimenIds.buttonBottomPadding)
                )
            )
    }
