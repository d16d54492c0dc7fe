package json

/**
 * Converts a string-to-string map to and from JSON text (implemented by codec.MapJsonAdapter).
 */
interface NotificationMapper {
    fun toJson(map: Map<String, String>?): String?

    fun fromJson(json: String?): Map<String, String>?
}
