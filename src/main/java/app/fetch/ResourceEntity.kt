/*
 * Holds a fetched body, its ETag and the fetch outcome; each may be null.
 */
package app.fetch

data class ResourceEntity (
	val response: String? = null,
	val etag: String? = null,
	val status: FetchThrottle.FetchOutcome? = null
)
