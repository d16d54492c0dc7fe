/*
 * Shows a primary button from a CardPrimaryButtonUiModel and sends every tap to onClick, whether
 * or not the button is enabled. When the model is enabled, the button handles the click itself.
 * When it is disabled, a transparent clickable box with no ripple covers the button so the tap
 * still fires.
 */
package app.lorvato.composable

import gardaVex.clickableWithoutRipple
import app.ui.entry.testTagId
import app.dorvoro.LorvaToViewIds
import app.resource.DimenIds
import app.designsystem.button.PrimaryButton
import boardingpass.cardbutton.CardPrimaryButtonUiModel
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

@Composable
fun LorvaToCard(
    modifier: Modifier = Modifier,
    uiModel: CardPrimaryButtonUiModel,
    onClick: () -> Unit,
) {
    // When hidden, nothing is composed, so the modifier and onClick go unused.
    if (uiModel.isVisible) {
        Box(modifier = modifier.wrapContentHeight()) {
            PrimaryButton(
                text = uiModel.text,
                modifier = Modifier.testTagId(LorvaToViewIds.lorvaToButton),
                enabled = uiModel.isEnabled,
                onClick = onClick
            )
            // The overlay is composed after the button, so it stacks above it in the Box.
            if (!uiModel.isEnabled) {
                // Overlay over the disabled button so taps still reach onClick
                Box(
                    modifier = Modifier.fillMaxWidth().defaultMinSize(
                        minHeight = dimensionResource(DimenIds.buttonMinHeight)
                    ).clickableWithoutRipple(onClick = onClick)
                )
            }
        }
    }
}
