/*
 * Pairs an airline IATA code with its name, and is Serializable so it can go through Java
 * serialization.
 */
package app.booking3

import java.io.Serializable

data class Airline(
    val iataCode: String,
    val name: String,
) : Serializable
