package oncetypes

/**
 * How the check-in page's document flow (ONCE) was closed, in its close message. The first commit names none of
 * its values.
 */
enum class ClosingType
