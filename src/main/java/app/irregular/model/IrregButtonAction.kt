package app.irregular.model

/** The action a button of the irregularity screen passes to its handler. */
sealed class IrregButtonAction {
    data class CheckIn(val boundId: String) : IrregButtonAction()

    data class TargetBound(val boundId: String) : IrregButtonAction()

    object TrainTravel : IrregButtonAction()
}
