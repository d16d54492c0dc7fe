package oncetypes

/**
 * Whether a requested document is available, in the check-in page's document messages (ONCE). The first commit
 * names none of its values.
 */
enum class AvailableStatus
