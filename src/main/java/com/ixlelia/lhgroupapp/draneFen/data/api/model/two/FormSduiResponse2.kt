package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import scope.Flagged
import com.squareup.moshi.Json

/**
 * Form item.
 */
data class FormSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "form",
    @Json(name = "id")
    val id: String,
    @Json(name = "items")
    val items: List<ItemSduiResponse2>,
    @Json(name = "submit")
    @property:Flagged
    val submit: ButtonSduiResponse2,
    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
) : ItemSduiResponse2
