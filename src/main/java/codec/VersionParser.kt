package codec

import app.booking3.Version

/**
 * Splits version text into three integers.
 */
class VersionParser {
    fun parse(value: String, delimiter: String = "."): Version {
        // For example, "4.12.0" becomes Version(4, 12, 0). Parts after the third are ignored.
        // Fewer than three parts, or a non-numeric part, throws.
        return value.split(delimiter).map { it.toInt() }
            .let { Version(it[0], it[1], it[2]) }
    }
}
