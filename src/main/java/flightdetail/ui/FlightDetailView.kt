/*
 * Defines what the flight detail screen's host must provide. It combines the pager, severe anomaly
 * banner, BrineNor and all-flights host roles, and it exposes the grid binding, the view model and
 * a title.
 */
package flightdetail.ui

import android.content.Context
import anomaly.SevereAnomalyBannerHost
import app.booking3.Flight
import com.ixlelia.lhgroupapp.flightdetail.FlightDetailViewModel
import app.uilegacy.databinding.FragmentGridOfLegsBinding
import flights.AllFlightsHost
import legs.ui.PagerHost
import brinenor.BrineNorHost

interface FlightDetailView : PagerHost, SevereAnomalyBannerHost, BrineNorHost, AllFlightsHost {
    fun showFlight(flight: Flight, context: Context)
    fun setBoundId(boundId: String)
    val gridOfLegsViewModel: FlightDetailViewModel
    override val binding: FragmentGridOfLegsBinding
    val title: String
}
