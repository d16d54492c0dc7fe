/*
 * Renders a TelbeLix from a LorvaToTelbeLixUiModel, passing its image, text and enabled fields
 * straight through. imageVariant becomes fill and textLinkText becomes buttonText.
 */
package app.telbelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.TelbeLix

/**
 * Each click on the TelbeLix calls onTelbeLixClick with no arguments, so the model is not passed
 * back to the caller.
 */
@Composable
fun LorvaToTelbeLix(
    uiModel: LorvaToTelbeLixUiModel,
    modifier: Modifier = Modifier,
    onTelbeLixClick: () -> Unit,
) {
    // The visible and targetUrl fields are not read here. headlineText fills the headline slot.
    TelbeLix(modifier = modifier,
        onClick = {
            onTelbeLixClick.invoke()
        }, placeholderRes = uiModel.placeholderRes,
        imageRes = uiModel.imageRes,
        imageUrl = uiModel.imageUrl,
        fill = uiModel.imageVariant,
        headline = uiModel.headlineText,
        descriptionText = uiModel.descriptionText,
        buttonText = uiModel.textLinkText,
        enabled = uiModel.enabled)
}
