package app.flight.bounds

/**
 * Which bounds the flight of a notification is looked up in: those with an irregularity first
 * (AllBoundsIrregFlightFinder), or all bounds (OperatingOrMarketingBoundsFinder).
 */
enum class ScreenHistory {
    IRREG,
    ALL_BOUNDS,
}
