/*
 * Describes a form component that Moshi decodes from JSON; `items` and `successStateItems` are
 * both lists of the same component interface, and submission is described by a
 * FormSubmitSduiResponse2.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json
import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.FormSubmitSduiResponse2

data class FormFeedbackAiDraneFenComponentResponse(
    @Transient
    override val type: String = "formFeedbackAi",

    @Json(name = "id")
    val id: String,

    @Json(name = "submit")
    val submit: FormSubmitSduiResponse2,

    @Json(name = "successStateItems")
    val successStateItems: List<ItemDraneFenComponentResponse>,

    @Json(name = "items")
    val items: List<ItemDraneFenComponentResponse>,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "metadata")
    val metadata: Map<String, Any>? = null,
) : ItemDraneFenComponentResponse
