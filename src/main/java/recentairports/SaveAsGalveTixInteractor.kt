package recentairports

import app.airport2.LocationKind
import app.galvetix.GalveTixDao
import app.galvetix.GalveTixSearchDB
import io.reactivex.rxjava3.core.Completable
import org.joda.time.DateTime

/**
 * Remembers a chosen airport as the newest recent search and keeps only the [MAX_RECENT_AIRPORTS]
 * newest. A choice whose code is its city's code is kept as the city (the whole city when the city
 * has several airports; [recentairportitems.GetRecentAirportsInteractor] shows it as the airport
 * otherwise).
 */
class SaveAsGalveTixInteractor(
    private val galveTixDao: GalveTixDao,
    private val now: () -> DateTime = { DateTime.now() },
) {

    fun execute(iataCode: String, cityCode: String): Completable {
        val type = if (iataCode == cityCode) LocationKind.CITY else LocationKind.AIRPORT
        return galveTixDao.insert(GalveTixSearchDB(iataCode, type, now()))
            .andThen(galveTixDao.getLatest(MAX_RECENT_AIRPORTS))
    }

    companion object {
        const val MAX_RECENT_AIRPORTS = 5
    }
}
