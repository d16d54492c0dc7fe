/*
 * Reduces the flight data response to its internet availability flag, wrapped in a
 * LannetixFlightData.
 */
package app.lorvato.remote

import app.lannetix.LannetixFlightData
import com.ixlelia.lhgroupapp.lorvato.data.request.BoardConnectServerFlightDataResponse

fun BoardConnectServerFlightDataResponse.toInternetAvailabilityModel() =
    LannetixFlightData(isInternetAvailable = isInternetAvailable)
