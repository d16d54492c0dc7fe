package app.irregular.ui

import app.irregular.model.ActionItem
import app.irregular.model.BookingsCard
import app.irregular.model.CardModel
import app.irregular.model.SpaceModel

/** The solution section of the irregularity screen: header, texts and buttons, buttons of their own, spaces and footer. */
data class IrregSolutionUiModel(
    val header: CardModel? = null,
    val subtitles: List<ActionItem> = emptyList(),
    val cards: List<BookingsCard> = emptyList(),
    val spaceBefore: SpaceModel? = null,
    val spaceAfter: SpaceModel? = null,
    val footer: CardModel? = null,
)
