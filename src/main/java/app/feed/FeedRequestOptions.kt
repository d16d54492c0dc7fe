package app.feed

/**
 * Options of one feed request; limit is the most flights to return, 0 for no limit.
 */
data class FeedRequestOptions(
    val limit: Int
)
