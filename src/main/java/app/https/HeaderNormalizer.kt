/*
 * Flattens a multi-valued header map into lowercase keys, each mapped to its values joined by
 * comma and space.
 */
package app.https

class HeaderNormalizer : HeaderTransform {
    fun normalizeHeaders(headers: Map<String?, List<String>>): HashMap<String, String> {
        val normalized = HashMap<String, String>()
        for ((key, value) in headers) {
            if (key != null) {
                // Keys that differ only in case collide here, so the entry iterated last wins.
                normalized[key.lowercase()] = value.joinToString(", ")
            }
        }
        return normalized
    }
}
