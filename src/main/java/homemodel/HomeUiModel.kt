package homemodel

import app.irregular.model.BookingsCard
import app.irregular.model.CardModel
import app.irregular.model.SpaceModel

/** The refund section of the irregularity screen: its text, the space after it and its button. */
data class HomeUiModel(
    val cardModel: CardModel?,
    val space: SpaceModel? = null,
    val bookingsCard: BookingsCard?,
)
