package app.scenario.items

import app.irregular.model.ActionType
import app.irregular.model.IrregButtonAction

/** A link of the more-info section: its label, the action type that picks its handler and the action it passes. */
data class ScenarioItem(
    val text: String,
    val type: ActionType,
    val action: IrregButtonAction,
)
