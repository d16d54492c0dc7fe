package shared

/**
 * Events the all flights screen sends to [AllFlightsSharedViewModel].
 */
sealed class SharedEvent {
    object Expanded : SharedEvent()
    object Collapsed : SharedEvent()
    object Resumed : SharedEvent()
}
