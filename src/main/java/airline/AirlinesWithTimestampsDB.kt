/*
 * Pairs a batch of airline rows with a nullable server data timestamp.
 */
package airline

data class AirlinesWithTimestampsDB(
    val serverDataTimestamp: String?,
    val airlines: List<AirlineDB>,
)
