package app.irregularity.content

import app.irregular.model.CardModel
import app.irregular.model.IrregFlightCardUiModel
import app.irregular.model.SpaceModel

/** The rebooked section of the irregularity screen: the rebooked flights' cards, a space and its two texts. */
data class ContentUiModel(
    val cards: List<IrregFlightCardUiModel>,
    val space: SpaceModel?,
    val topCard: CardModel?,
    val bottomCard: CardModel?,
)
