package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

/**
 * Server Driven UI Component Response to represent a Server Driven UI text area element
 *
 * @param type The type of the component which is equal to "textArea" for this component
 * @param id The id of the component
 * @param placeholder The placeholder of the text area
 * @param accessibility The Accessibility behavior if any for this element
 * @param key The key to provide in the backend of the text area
 * @param isDisabled To make it disabled or not
 * @param isRequired To make it required or not
 * @param title The title of the text area
 * @param description The description of the text area
 * @param currentValue The current value inputed by the user
 */
data class TextAreaDraneFenComponentResponse(
    @Transient
    @Json(name = "type")
    override val type: String = "textArea",

    @Json(name = "id")
    val id: String,

    @Json(name = "placeholder")
    val placeholder: String,

    @Json(name = "key")
    val key: String,

    @Json(name = "isDisabled")
    val isDisabled: Boolean = false,

    @Json(name = "isRequired")
    val isRequired: Boolean = true,

    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "currentValue")
    val currentValue: String? = null,

) : ItemDraneFenComponentResponse
