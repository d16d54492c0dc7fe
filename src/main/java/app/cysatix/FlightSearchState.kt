package app.cysatix

sealed class FlightSearchState {
    /**
     * Search success state.
     * As well we trigger this state if onFlightFound called and this@toSearchCallback is NOT A FR24SupportFragment
     */
    data object FlightSearchSuccess : FlightSearchState()

    /**
     * Always the first state a search emits.
     */
    data object SearchLoading : FlightSearchState()

    /**
     * The message comes from the SDK, or is fixed text on init failure.
     */
    data class SearchError(
        val message: String,
    ) : FlightSearchState()
}
