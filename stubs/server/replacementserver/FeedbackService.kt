package replacementserver

/**
 * The feedback service of the replacement back end (standing in for the airline's feedback-ai-service, see
 * [ReplacementServer]; app.feedback3.FeedbackApi): POST {api}/feedback-ai-service/v{n}/external takes one feedback as a
 * multipart upload, its fields as the JSON part "feedback" (app.support2.SendFeedbackInteractor) and its screenshot,
 * if any, as a part "files". A feedback with an id and a source is kept, with the number of files sent with it, under
 * its id (sent again, it replaces the first) and answered 200 with no body; one without them, or no feedback part, 400.
 */
class FeedbackService(private val data: ServerData) {

    class Result(val status: Int, val body: Any?)

    /** The feedbacks taken, by id. */
    val received = java.util.concurrent.ConcurrentHashMap<String, Map<String, Any?>>()

    fun upload(parts: Map<String, Any?>?): Result {
        val feedback = (parts?.get("feedback") as String?)?.let { runCatching { data.parse(it) }.getOrNull() }
        val id = feedback?.get("id") as String?
        if (feedback == null || id.isNullOrBlank() || (feedback["source"] as String?).isNullOrBlank()) {
            return Result(400, mapOf("error" to "no feedback with an id and a source"))
        }
        received[id] = feedback + ("files" to ((parts["files"] as List<*>?)?.size ?: 0))
        return Result(200, null)
    }

    companion object {
        /**
         * The parts of a multipart/form-data [body] by name (the "files" parts as a list of their contents); null when
         * [contentType] is not multipart.
         */
        fun multipart(body: String, contentType: String): Map<String, Any?>? {
            val boundary = Regex("boundary=\"?([^\";]+)\"?").find(contentType)?.groupValues?.get(1)
            if (!contentType.startsWith("multipart/") || boundary == null) return null
            val parts = body.split("--$boundary").mapNotNull { part ->
                val head = part.substringBefore("\r\n\r\n", "")
                val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
                name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            }
            return parts.filter { it.first != "files" }.toMap() + ("files" to parts.filter { it.first == "files" }.map { it.second })
        }
    }
}
