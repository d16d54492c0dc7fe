/*
 * Defines the shape of a user-defined filter that Moshi reads from and writes to JSON: a named
 * filter that holds a list of conditions. Each condition is one subtype of the sealed Condition
 * class. Every subtype carries its own id and a value whose type depends on the kind of condition.
 * Some subtypes also carry qualifiers such as a direction or an operator. The enum annotations
 * turn the lowercase JSON strings into enum constants and back.
 */
package com.rentedor.models.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The elements of conditions are nullable, so code that reads a filter must handle null entries
 * and not only an empty list.
 */
@JsonClass(generateAdapter = true)
data class CustomFilter(
    val id: String,
    val name: String,
    val conditions: List<Condition?>,
) {
    /**
     * All variants share an id, so a `when` over the sealed subtypes covers every kind of
     * condition, and the compiler checks that no kind is left out.
     */
    @JsonClass(generateAdapter = true)
    sealed class Condition {
        abstract val id: String

        @JsonClass(generateAdapter = true)
        data class Aircraft(
            override val id: String,
            val value: String,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class AircraftAge(
            override val id: String,
            val value: List<Int>,
        ) : Condition()

        /**
         * The JSON key "value" maps to icao. A missing or null operator decodes to null.
         */
        @JsonClass(generateAdapter = true)
        data class Airline(
            override val id: String,
            @Json(name = "value") val icao: String,
            val operator: Operator?,
        ) : Condition() {

            @JsonClass(generateAdapter = false)
            enum class Operator {
                @Json(name = "painted") Painted,
                @Json(name = "operated") Operated,
            }
        }

        /**
         * The JSON key "value" maps to iata. Here direction is the shared Condition.Direction.
         */
        @JsonClass(generateAdapter = true)
        data class Airport(
            override val id: String,
            @Json(name = "value") val iata: String,
            val direction: Direction,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class Altitude(
            override val id: String,
            val value: List<Int>,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class Callsign(
            override val id: String,
            val value: String,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class Categories(
            override val id: String,
            val value: Int,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class Country(
            override val id: String,
            val value: Int,
            val direction: Direction,
        ) : Condition()

        /**
         * Airport and Country use this in/out/both enum.
         */
        @JsonClass(generateAdapter = false)
        enum class Direction {
            @Json(name = "in") In,
            @Json(name = "out") Out,
            @Json(name = "both") Both,
        }

        @JsonClass(generateAdapter = true)
        data class Radar(
            override val id: String,
            val value: String,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class Registration(
            override val id: String,
            val value: String,
        ) : Condition()

        /**
         * Inside Route, Direction resolves to the nested from/to enum, which hides
         * Condition.Direction. valueType marks value as either an airport or a country.
         */
        @JsonClass(generateAdapter = true)
        data class Route(
            override val id: String,
            val value: String,
            val valueType: Type,
            val direction: Direction,
        ) : Condition() {

            @JsonClass(generateAdapter = false)
            enum class Direction {
                @Json(name = "from") From,
                @Json(name = "to") To,
            }

            @JsonClass(generateAdapter = false)
            enum class Type {
                @Json(name = "airport") Airport,
                @Json(name = "country") Country,
            }
        }

        /**
         * Like AircraftAge and Altitude, value is a JSON integer array, and the type does not fix
         * its length.
         */
        @JsonClass(generateAdapter = true)
        data class Speed(
            override val id: String,
            val value: List<Int>,
        ) : Condition()

        @JsonClass(generateAdapter = true)
        data class Squawk(
            override val id: String,
            val value: String,
        ) : Condition()
    }
}
