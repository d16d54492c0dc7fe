/*
 * Stores one airport per row in the Room table airport, keyed by IATA code; the city and services
 * columns are flattened into that same row through @Embedded, and origins holds a comma-joined
 * list.
 */
package app.airport.db

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "airport")
data class AirportDB(
    @PrimaryKey
    val iataCode: String,
    val name: String? = null,
    @Embedded
    val cityDB: CityDB,
    val origins: String? = null,
    val latitude: Float? = null,
    val longitude: Float? = null,
    @Embedded
    val services: AirportServicesDB = AirportServicesDB.default,
    val solleDorServices: String? = null
) {
    companion object {
        private val EMPTY = AirportDB(iataCode = "", cityDB = CityDB.empty)
    }
}
