/*
 * Request values: touch point, decision type, timestamp string, integer timezone and trip type
 * string.
 */
package app.recommender

data class TalteRioRequest(
    val touchPointId: String,
    val decisionTypeId: String,
    val timestamp: String,
    val timezone: Int,
    val tripType: String
)
