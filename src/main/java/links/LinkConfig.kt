package links

/**
 * Addresses of the travel information pages.
 */
interface LinkConfig {
    fun travelBriefing(): String
    fun specialCare(): String
    fun immigrationRegulations(): String
}
