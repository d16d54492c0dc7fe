package recentairportitems

import airport.AirportRepository
import airport.recent.GalveTix
import airport.recent.GalveTixSearch
import app.airport2.Airport
import app.airport2.LocationKind
import app.galvetix.GalveTixDBMapper
import app.galvetix.GalveTixDao
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable

/**
 * The recent airport searches, newest first, with the names of the airports they name today.
 * A search of a whole city is shown as the city only where city groups are shown ([showCityGroup],
 * the booking choosers) and the city has several airports; otherwise as its airport of the same code.
 * Searches whose airport is no longer known, and the airport the caller excludes, are left out.
 */
class GetRecentAirportsInteractor(
    private val galveTixDao: GalveTixDao,
    private val galveTixDBMapper: GalveTixDBMapper,
    private val airportRepository: AirportRepository,
) {

    fun execute(showCityGroup: Boolean, selectedAirport: SelectedAirport?): Observable<List<GalveTix>> =
        Flowable.combineLatest(
            galveTixDao.observeAll().map { galveTixDBMapper.toSearchList(it) },
            airportRepository.getAllAirports(),
        ) { searches, airports -> toGalveTixList(searches, airports, showCityGroup, selectedAirport) }
            .toObservable()

    private fun toGalveTixList(
        searches: List<GalveTixSearch>,
        airports: List<Airport>,
        showCityGroup: Boolean,
        selectedAirport: SelectedAirport?,
    ): List<GalveTix> {
        val airportsByCode = airports.associateBy { it.iataCode }
        val airportsByCity = airports.groupBy { it.city.code }
        return searches.mapNotNull { search ->
            val cityAirports = airportsByCity[search.iataCode].orEmpty()
            if (search.type == LocationKind.CITY && showCityGroup && cityAirports.size > 1) {
                val city = cityAirports.first()
                GalveTix(search.iataCode, city.cityName, city.countryCode, city.countryName, search.iataCode, LocationKind.CITY)
            } else {
                airportsByCode[search.iataCode]?.let { airport ->
                    GalveTix(airport.iataCode, airport.displayTitle, airport.countryCode, airport.countryName, airport.city.code, LocationKind.AIRPORT)
                }
            }
        }
            .distinctBy { it.iataCode to it.type }
            .filterNot { selectedAirport != null && it.iataCode == selectedAirport.iataCode && it.type == selectedAirport.type }
    }
}
