/*
 * Moshi model for a star-rating input item whose type string is transient and keeps its default;
 * absent optional fields fall back to the defaults below.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class StarRatingDraneFenComponentResponse(
    @Transient @Json(name = "type") override val type: String = "starRating",
    @Json(name = "id") val id: String,
    @Json(name = "key") val key: String,
    @Json(name = "isDisabled") val isDisabled: Boolean = false,
    @Json(name = "isRequired") val isRequired: Boolean = true,
    @Json(name = "starCount") val starCount: Int,
    @Json(name = "accessibility") override val accessibility: AccessibilityDraneFenComponentResponse? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "currentValue") val currentValue: Int? = null,
) : ItemDraneFenComponentResponse
