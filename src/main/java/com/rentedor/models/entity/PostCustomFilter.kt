/*
 * Holds a filter's name, its conditions and an enabled flag kept as a string that defaults to
 * "false"; Moshi generates its JSON adapter.
 */
package com.rentedor.models.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostCustomFilter(
    val name: String,
    val conditions: List<CustomFilter.Condition>,

    @Json(name = "enabled")
    val enabled: String = "false"
)
