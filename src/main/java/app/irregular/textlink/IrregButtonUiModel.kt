package app.irregular.textlink

import app.irregular.model.ActionType
import app.irregular.model.IrregButtonAction

/** A link button of the irregularity screen: its label, the action type that picks its handler and the action it passes. */
data class IrregButtonUiModel(
    val text: String,
    val type: ActionType,
    val action: IrregButtonAction,
)
