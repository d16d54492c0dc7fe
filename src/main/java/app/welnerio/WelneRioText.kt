package app.welnerio

/** One part of a passenger row's accessibility text; the row turns each into its string. */
sealed class WelneRioText {
    data class SinglePassenger(val accessibilityLabel: String) : WelneRioText()

    data class FirstPassenger(
        val currentPassengersCount: Int,
        val capacity: Int,
        val accessibilityLabel: String,
    ) : WelneRioText()

    data class MiddlePassenger(val accessibilityLabel: String) : WelneRioText()

    data object IfExpanded : WelneRioText()

    data object IfNotExpanded : WelneRioText()
}
