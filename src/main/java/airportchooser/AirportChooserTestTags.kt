package airportchooser

/**
 * Test tags of the airport chooser's views.
 */
object AirportChooserTestTags {
    const val SEARCH_FIELD = "airportChooserSearchField"
    const val AIRPORT_ITEM = "airportChooserAirportItem"
}
