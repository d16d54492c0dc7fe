package app.flags2

import app.airport2.Airport

/**
 * The airport services overview: loading, failed, or the bound's airports in travel order.
 */
data class OverviewState(
    val isLoading: Boolean = true,
    val hasError: Boolean = false,
    val airports: List<Airport>? = null,
)
