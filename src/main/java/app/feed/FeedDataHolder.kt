/*
 * Bundles one feed result: flight data keyed by string, the selected-flights info, and a list of
 * stats.
 */
package app.feed

import com.rentedor.models.entity.FeedSelectedFlightInfo
import com.rentedor.models.entity.FlightData
import com.rentedor.models.entity.StatsData

data class FeedDataHolder(
    val newFlightData: Map<String, FlightData>,
    val selectedFlightsData: FeedSelectedFlightInfo.GrpcSelectedFlightsInfo,
    val statsData: List<StatsData>
)
