package header

/**
 * Joins the values of a list header into one header value, e.g. "de-CH,en".
 */
class HeaderValueMapper {
    fun toHeaderValue(values: List<String>): String = values.joinToString(",")
}
