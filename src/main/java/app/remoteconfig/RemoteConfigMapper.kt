package app.remoteconfig

import app.booking3.Version
import app.booking3.VersionConfig
import codec.VersionParser
import com.ixlelia.lhgroupapp.core.api.config.RemoteConfigResponse

/**
 * Turns the raw remote-config response into a VersionConfig. VersionParser parses three single
 * version fields and each entry of the excluded list. The minimum non-deprecated system version is
 * converted with toInt.
 */
class RemoteConfigMapper(
    private val versionParser: VersionParser,
) {
    fun map(remoteConfigResponse: RemoteConfigResponse): VersionConfig =
        VersionConfig(
            newestVersion = versionParser.parse(remoteConfigResponse.newestVersion),
            minSupportedVersion = versionParser.parse(remoteConfigResponse.minSupportedVersion),
            minNonDeprecatedVersion = versionParser.parse(remoteConfigResponse.minNonDeprecatedVersion),
            excludedVersions = parseVersions(remoteConfigResponse.excludedVersions),
            minNonDeprecatedSystemVersion = remoteConfigResponse.minNonDeprecatedSystemVersion.toInt(),
        )

    /**
     * For an empty list the function returns an empty list without calling the parser. Otherwise
     * it parses each entry in order, so two input strings give two Versions in the same order.
     */
    private fun parseVersions(versions: List<String>): List<Version> =
        if (versions.isEmpty()) {
            listOf()
        } else {
            versions.map { versionParser.parse(it) }
        }
}
