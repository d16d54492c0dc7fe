/*
 * Moshi model giving column values per screen size as strings; only mobile is required, and the
 * other sizes default to null when absent.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class ResponsiveColumnsSduiResponse2(
    @Json(name = "mobile")
    val mobile: String,
    @Json(name = "desktop")
    val desktop: String? = null,
    @Json(name = "desktopLarge")
    val desktopLarge: String? = null,
    @Json(name = "miniTablet")
    val miniTablet: String? = null,
    @Json(name = "phablet")
    val phablet: String? = null,
    @Json(name = "tablet")
    val tablet: String? = null,
)
