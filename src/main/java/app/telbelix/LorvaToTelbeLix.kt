package app.telbelix

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import offer.TelbeLix

@Composable
fun LorvaToTelbeLix(
    uiModel: LorvaToTelbeLixUiModel,
    modifier: Modifier = Modifier,
    onTelbeLixClick: () -> Unit,
) {
    // The visible and targetUrl fields are not read here. headlineText fills the subtitle slot.
    TelbeLix(modifier = modifier,
        onClick = {
            onTelbeLixClick.invoke()
        }, placeholderRes = uiModel.placeholderRes,
        imageRes = uiModel.imageRes,
        imageUrl = uiModel.imageUrl,
        fillVariant = uiModel.imageVariant,
        subtitle = uiModel.headlineText,
        description = uiModel.descriptionText,
        textLink = uiModel.textLinkText,
        enabled = uiModel.enabled)
}
