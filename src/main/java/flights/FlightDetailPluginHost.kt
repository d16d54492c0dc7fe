package flights

import androidx.fragment.app.Fragment
import calendar.AllFlightsContract
import calendar.ShareSegmentsUiModelFactoryProvider

/**
 * Binds the flight details' view model to the screen's flights view model, so exports and shares
 * take its bound, and attaches the screen's plugin fragments to the flights view model.
 */
class FlightDetailPluginHost(
    fragment: Fragment,
    private val flightsViewModel: FlightsViewModel,
) {

    private val plugins = mutableListOf<PluginFragment>()

    fun setHost(host: ShareSegmentsUiModelFactoryProvider) {
        flightsViewModel.bind(object : AllFlightsContract {
            override fun getFlightModel() = host.getShareItemProvider()
            override fun convertToCalendarEvents() = host.getCalendarEventsProvider()
        })
    }

    /** A new attachment of the screen: the child fragments attach again. */
    fun onInitialized() = plugins.clear()

    fun attachPlugin(plugin: PluginFragment) {
        if (plugin in plugins) return
        plugins += plugin
        plugin.attach(flightsViewModel)
    }
}
