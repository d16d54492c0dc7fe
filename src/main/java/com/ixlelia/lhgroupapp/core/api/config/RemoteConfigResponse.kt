package com.ixlelia.lhgroupapp.core.api.config

import com.squareup.moshi.Json

/**
 * The app version policy the back end publishes: version names as strings, which
 * app.remoteconfig.RemoteConfigMapper parses (the system version is an API level as a string).
 */
data class RemoteConfigResponse(
    @Json(name = "newestVersion")
    val newestVersion: String,
    @Json(name = "minSupportedVersion")
    val minSupportedVersion: String,
    @Json(name = "minNonDeprecatedVersion")
    val minNonDeprecatedVersion: String,
    @Json(name = "excludedVersions")
    val excludedVersions: List<String>,
    @Json(name = "minNonDeprecatedSystemVersion")
    val minNonDeprecatedSystemVersion: String,
)
