/*
 * Enumerates the supported airlines, each tied to its two-letter carrier code.
 */
package carrier

enum class Airline(val carriedCode: String) {
    LUFTHANSA("LH"),
    SWISS("LX"),
    AUSTRIAN("OS"),
    BRUSSELS("SN"),
    RIALTO("AZ")
}
