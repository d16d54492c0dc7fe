/*
 * Draws a card's button in the design-system primary or secondary style. Both styles share one
 * modifier that adds a test tag and pads the sides and bottom. The text, enabled state and click
 * handler pass straight through from the card and the caller.
 */
package irreg.button

import app.irregular.model.ActionStyle
import app.irregular.model.BookingsCard
import app.designsystem.button.PrimaryButton
import app.designsystem.button.SecondaryButton
import app.resource.DimenIds
import app.resource.ViewIds
import app.ui.entry.testTagId
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun IrregButtonComposable(uiModel: BookingsCard, onClick: () -> Unit) {
    // Every style other than PRIMARY falls through to the secondary button.
    if (uiModel.style == ActionStyle.PRIMARY) {
        PrimaryButton(
            text = uiModel.buttonText,
            modifier = createButtonModifier(),
            enabled = uiModel.available,
            onClick = onClick
        )
    } else {
        SecondaryButton(
            text = uiModel.buttonText,
            modifier = createButtonModifier(),
            enabled = uiModel.available,
            onClick = onClick
        )
    }
}

@Composable
private fun createButtonModifier(): Modifier {
    // Start and end use the same horizontal spacing, and the top gets no padding.
    return Modifier
        .testTagId(ViewIds.irregButton)
        .padding(
            PaddingValues(
                start = dimensionResource(DimenIds.horizontalSpacing),
                end = dimensionResource(DimenIds.horizontalSpacing),
                bottom = dimensionResource(DimenIds.bottomSpacing)
            )
        )
}
