/*
 * Carries an IATA code and a bound id as navigation arguments.
 */
package jallevo

data class JalleVoNavArgs(
    val iataCode: String,
    val boundId: String
)
