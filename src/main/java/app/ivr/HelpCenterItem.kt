package app.ivr

/**
 * Asks the help center for the menu of one topic ([tag]) for one booking, named by its booking
 * reference and the passenger's surname.
 */
data class HelpCenterItem(
    val tag: String,
    val pnrNumber: String,
    val surname: String,
)
