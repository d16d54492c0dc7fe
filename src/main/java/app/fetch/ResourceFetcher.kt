package app.fetch

/**
 * The fetch calls suspend, so callers must run them from a coroutine.
 */
interface ResourceFetcher {
	// Reports status information on the network - whether it is connected or not.
	fun getStatus(): NetworkState

	// Fetches a resource at a URL.
	suspend fun fetch(urlString: String): String

	// Fetches the resource at a URL with an ETag.
	suspend fun fetchWithEtag(urlString: String, etag: String?): ResourceEntity
}
