package app.irregular.model

/** The action a button of the irregularity screen passes to its handler. */
sealed class IrregButtonAction {
    data class CheckIn(val boundId: String) : IrregButtonAction()

    data class TargetBound(val boundId: String) : IrregButtonAction()

    object TrainTravel : IrregButtonAction()

    /** Opens the boarding passes of a bound's flight: its bound, the flight's sequence and how many there are. */
    data class BoardingPass(val boundId: String, val sequence: String, val count: Int) : IrregButtonAction()

    /** Nothing to pass: the handler needs no bound (the more-info links). */
    object None : IrregButtonAction()
}
