package presentation

/**
 * The airport services overview's one-off navigation requests.
 */
sealed class Effect {
    data class NavigateToDetails(val boundId: String, val airportIndex: Int) : Effect()
    data object Back : Effect()
    data object Help : Effect()
}
