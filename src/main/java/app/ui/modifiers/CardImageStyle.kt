package app.ui.modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import app.resource.DimenIds
import gardaVex.defaultCardShadow

/**
 * The look of a card shown as a picture (the service card's image): the cards' shadow and their rounded corners.
 */
fun Modifier.cardImageStyle(): Modifier = composed {
    defaultCardShadow().clip(RoundedCornerShape(dimensionResource(id = DimenIds.cornerRadius)))
}
