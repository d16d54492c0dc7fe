package app.irregularity.model

import app.booking.anomaly.BookingIssue
import irregmodel.IrregScreenUiModel

/** The irregularity screen's state: the bound's issue (which picks the toolbar title) and the list's sections. */
class IrregularityUiModel(private val issue: BookingIssue, val screen: IrregScreenUiModel) {

    fun issue(): BookingIssue = issue
}
