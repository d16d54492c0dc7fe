/*
 * Holds one airport's name, codes, place and position for SDK callers, copied once from an
 * internal CabDataAirport. All setters are private, so values are fixed at construction, and the
 * public no-argument constructor leaves every text field null and every number at zero.
 */
package com.dalrevio.sdk.entity

import com.dalrevio.sdk.internal.entity.CabDataAirport

@Suppress("SpellCheckingInspection")
class FR24Airport() {
    var name: String? = null
        private set
    var icao: String? = null
        private set
    var iata: String? = null
        private set
    var city: String? = null
        private set
    var country: String? = null
        private set

    var latitude: Double = 0.0
        private set
    var longitude: Double = 0.0
        private set
    var altitude: Int = 0
        private set

    internal constructor(cabDataAirport: CabDataAirport) : this() {
        // When pos is null, latitude and longitude keep their 0.0 defaults.
        if (cabDataAirport.pos != null) {
            latitude = cabDataAirport.pos.latitude
            longitude = cabDataAirport.pos.longitude
        }

        // Empty strings become null, e.g. an iataCode of "" gives iata == null, so callers only
        // need to test for null.
        this.name = cabDataAirport.name.takeUnless { it.isEmpty() }
        this.icao = cabDataAirport.icaoCode.takeUnless { it.isEmpty() }
        this.iata = cabDataAirport.iataCode.takeUnless { it.isEmpty() }
        this.city = cabDataAirport.city.takeUnless { it.isEmpty() }
        this.country = cabDataAirport.country.takeUnless { it.isEmpty() }
        // Altitude is copied unchanged, with no empty check.
        this.altitude = cabDataAirport.altitude
    }

    override fun toString(): String {
        return "\n\t\tAirport name: $name" +
                "\n\t\tAirport city: $city" +
                "\n\t\tAirport country: $country" +
                "\n\t\tAirport ICAO: $icao" +
                "\n\t\tAirport IATA: $iata" +
                "\n\t\tAirport lat, lng: $latitude, $longitude" +
                "\n\t\tAirport altitude: $altitude"
    }
}
