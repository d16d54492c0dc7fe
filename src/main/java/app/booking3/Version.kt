/*
 * Three-part version number, ordered by major, then minor, then patch, and printed as dotted text.
 */
package app.booking3

data class Version(
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<Version> {
    /**
     * Later fields only break ties: 2.0.0 beats 1.9.9 because major decides first.
     */
    override fun compareTo(other: Version): Int {
        if (major > other.major) return 1
        if (major < other.major) return -1
        if (minor > other.minor) return 1
        if (minor < other.minor) return -1
        if (patch > other.patch) return 1
        if (patch < other.patch) return -1
        return 0
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        val ZERO = Version(0, 0, 0)
    }
}
