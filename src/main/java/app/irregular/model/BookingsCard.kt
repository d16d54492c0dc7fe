package app.irregular.model

/** A button of the irregularity screen: its label, style, the action type that picks its handler and the action it passes. */
data class BookingsCard(
    val buttonText: String,
    val style: ActionStyle,
    val actionType: ActionType,
    val action: IrregButtonAction,
    val available: Boolean = true,
) : ActionItem
