package app.scenario.ui

import app.irregular.model.CardModel
import app.irregular.model.SpaceModel
import app.scenario.items.ScenarioItem

/** The more-info section of the irregularity screen: its header text, the space after it and its links. */
data class ScenarioUiModel(
    val card: CardModel?,
    val space: SpaceModel?,
    val items: List<ScenarioItem>,
)
