/*
 * Describes the host that the presenter and controller rely on: the leg index it shows, its list
 * and the shared FlightDetailViewModel. It also declares the navigation actions the controller
 * calls once it has resolved ids from the current model.
 */
package app.flightdetail

import androidx.recyclerview.widget.RecyclerView
import app.host.ActivityHost
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel

interface FlightDetailView : ActivityHost {

    val selectedLegIndex: Int

    val recyclerView: RecyclerView

    fun isRecyclerReady(): Boolean

    val viewModel: FlightDetailViewModel

    fun openWebPage(url: String)

    fun openFlightDetails(airportIata: String, boundId: String)

    /**
     * The pair holds the bound id first and the flight id second.
     */
    fun openCheckIn(boundsAndFlightIds: Pair<String, String>)

    fun openRotations(
        operatingNumber: String,
        operatingAirline: String?,
        dateMillis: Long,
        departureAirportCityName: String?,
    )

    fun openLink(url: String)

    fun openManageBooking(pnr: String)

    fun openCyroZo(boundId: String, flightId: String)

    fun openFlightStatus(flightNumber: String)
}
