package app.airport.assistant

import app.assistant.AirlineServices
import com.squareup.moshi.Types
import json.JsonConverter
import java.lang.reflect.ParameterizedType

/**
 * Converts an airport's personal assistant services (airline code -> AirlineServices) to the JSON
 * string of AirportDB.solleDorServices and back. No services are stored as null.
 */
class SolleDorServicesDBMapper(
    private val jsonConverter: JsonConverter
) {

    fun toDb(solleDorServices: Map<String, AirlineServices>?): String? =
        jsonConverter.toJson(solleDorServices, SERVICES_TYPE)

    fun toDomain(solleDorServices: String?): Map<String, AirlineServices>? =
        jsonConverter.fromJson(solleDorServices, SERVICES_TYPE)

    private companion object {
        val SERVICES_TYPE: ParameterizedType =
            Types.newParameterizedType(Map::class.java, String::class.java, AirlineServices::class.java)
    }
}
