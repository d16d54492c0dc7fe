/*
 * Groups the version thresholds: newest, minimum supported, minimum non-deprecated, an exclusion
 * list and an integer system-version floor. Equality and hashing are written by hand over all five
 * fields. Two configs are therefore equal only when every threshold matches under Version's own
 * equals.
 */
package app.booking3

class VersionConfig(
    val newestVersion: Version,
    val minSupportedVersion: Version,
    val minNonDeprecatedVersion: Version,
    val excludedVersions: List<Version>,
    val minNonDeprecatedSystemVersion: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VersionConfig) return false
        if (newestVersion != other.newestVersion) return false
        if (minSupportedVersion != other.minSupportedVersion) return false
        if (minNonDeprecatedVersion != other.minNonDeprecatedVersion) return false
        // List equality depends on order and repeats, so [a, b] and [b, a] make the configs
        // unequal.
        if (excludedVersions != other.excludedVersions) return false
        if (minNonDeprecatedSystemVersion != other.minNonDeprecatedSystemVersion) return false
        return true
    }

    /**
     * The fields are combined in equals order with multiplier 31, so equal configs always hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = newestVersion.hashCode()
        result = 31 * result + minSupportedVersion.hashCode()
        result = 31 * result + minNonDeprecatedVersion.hashCode()
        result = 31 * result + excludedVersions.hashCode()
        result = 31 * result + minNonDeprecatedSystemVersion.hashCode()
        return result
    }

    override fun toString(): String {
        return "Config(newestVersion=$newestVersion, minSupportedVersion=$minSupportedVersion, minNonDeprecatedVersion=$minNonDeprecatedVersion, excludedVersions=$excludedVersions, minNonDeprecatedSystemVersion=$minNonDeprecatedSystemVersion)"
    }
}
