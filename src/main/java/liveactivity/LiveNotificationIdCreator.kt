package liveactivity

/**
 * The id of the live notification of a flight, made from its operating flight number, so every
 * alarm, push update and dismissal of the same flight uses the same id.
 */
class LiveNotificationIdCreator {
    fun create(operatingFlightNumber: String): Int = operatingFlightNumber.hashCode()
}
