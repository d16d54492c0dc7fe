package app.boardingpass4

/** How many of a bound's flights have a boarding pass to show ([BookingSummaryCalculator]). */
sealed class BookingSummary {
    data class Count(val count: Int) : BookingSummary()

    object None : BookingSummary()
}
