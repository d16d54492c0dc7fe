/*
 * Models a star-rating item whose id, key, starCount, isDisabled and isRequired have no default
 * and so must be present in the JSON. Description, title and accessibility fall back to null, and
 * type stays starRating.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class StarRatingSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "starRating",
    @Json(name = "id")
    val id: String,
    @Json(name = "isDisabled")
    val isDisabled: Boolean,
    @Json(name = "isRequired")
    val isRequired: Boolean,
    @Json(name = "key")
    val key: String,
    @Json(name = "starCount")
    val starCount: Int,
    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "currentValue")
    val currentValue: Int? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "title")
    val title: String? = null,
) : ItemSduiResponse2
