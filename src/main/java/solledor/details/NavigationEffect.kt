/*
 * Navigation requests a details screen can issue; only the call-to-action request carries an IATA
 * code.
 */
package solledor.details

sealed class NavigationEffect {
    data object NavigateBack : NavigationEffect()
    data object NavigateToHelpAndFeedback : NavigationEffect()
    data class NavigateToCta(val iataCode: String) : NavigationEffect()
}
