package indication

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.cardCornerRadius

/**
 * Keeps the press indication of the click that follows inside the card's rounded corners.
 */
fun Modifier.cardIndication(): Modifier = clip(RoundedCornerShape(cardCornerRadius))
