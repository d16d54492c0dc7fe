package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * AI feedback form item.
 */
data class FormFeedbackAiSduiResponse2(
    @Transient
    @Json(name = "type")
    override val type: String = "formFeedbackAi",
    @Json(name = "id")
    val id: String,
    @Json(name = "items")
    val items: List<ItemSduiResponse2>,
    @Json(name = "submit")
    val submit: FormSubmitSduiResponse2,
    @Json(name = "successStateItems")
    val successStateItems: List<ItemSduiResponse2>,
    @Json(name = "accessibility")
    override val accessibility: AccessibilitySduiResponse2? = null,
    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null,
) : ItemSduiResponse2
