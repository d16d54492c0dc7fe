package app.filters

/**
 * The filter a feed request applies to the flights it returns.
 */
sealed class FlightFilterSpec {
    /**
     * Builds the request's filter from the user's filter list (FilterList.getFilters()).
     */
    class FlightFilterBuilder(val filterList: FilterList) : FlightFilterSpec()
}
