package pages

/**
 * Addresses of the trip planning pages.
 */
interface PageConfig {
    fun travelClasses(): String
    fun lounges(): String
    fun travelBriefing(): String
    fun pets(): String
    fun hotelAndTransfer(): String
    fun specialRequirements(): String
}
