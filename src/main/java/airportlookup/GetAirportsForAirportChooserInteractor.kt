package airportlookup

import airport.AirportRepository
import app.airport2.Airport
import io.reactivex.rxjava3.core.Observable

/**
 * The airports the chooser offers: all known airports but the one chosen in the other field
 * ([iataCode]) and, when that one is a whole city ([cityCode]), all airports of that city.
 */
class GetAirportsForAirportChooserInteractor(private val airportRepository: AirportRepository) {

    fun execute(iataCode: String?, cityCode: String?): Observable<List<Airport>> =
        airportRepository.getAllAirports()
            .map { airports ->
                airports.filterNot { airport ->
                    airport.iataCode == iataCode || (cityCode != null && airport.city.code == cityCode)
                }
            }
            .toObservable()
}
