/*
 * Holds the custom filter list; Moshi code generation builds its JSON adapter.
 */
package com.rentedor.models.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FiltersData(
    val filters: List<CustomFilter>
)
