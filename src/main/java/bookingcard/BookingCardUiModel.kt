package bookingcard

/**
 * The booking header of a card: the booking code (PNR) and one line of text beside it, e.g. the
 * flight or the date.
 */
data class BookingCardUiModel(
    val tripPnr: String,
    val number: String,
) {
    companion object {
        val EMPTY_MODEL = BookingCardUiModel("", "")
    }
}
