package flights

/** A child fragment of a flight screen that acts on the screen's bound through its flights view model. */
interface PluginFragment {

    fun attach(flightsViewModel: FlightsViewModel)
}
