/*
 * Wraps FiltersData under a required "data" key; Moshi generates its adapter.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersResponse(
    val data: FiltersData
)
