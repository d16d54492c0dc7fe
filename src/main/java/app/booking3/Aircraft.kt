/*
 * Describes the vehicle of a flight. Every field is optional, and transportType defaults to
 * AIRCRAFT.
 */
package app.booking3

data class Aircraft(
    val modelName: String? = null,
    val modelCode: String? = null,
    val specialLivery: String? = null,
    val transportType: TransportType = TransportType.AIRCRAFT,
)
