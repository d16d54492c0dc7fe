/*
 * Describes a text-area item that implements ItemSduiResponse2. Identity, disabled and required
 * flags, key and placeholder must be present in the JSON, while accessibility, current value,
 * description and title default to null.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class TextAreaSduiResponse2 (

  @Transient
  @Json(name = "type")
  override val type: String = "textArea",

  @Json(name = "id")
  val id: String,

  @Json(name = "isDisabled")
  val isDisabled: Boolean,

  @Json(name = "isRequired")
  val isRequired: Boolean,

  @Json(name = "key")
  val key: String,

  @Json(name = "placeholder")
  val placeholder: String,

  @Json(name = "accessibility")
  override val accessibility: AccessibilitySduiResponse2? = null,

  @Json(name = "currentValue")
  val currentValue: String? = null,

  @Json(name = "description")
  val description: String? = null,

  @Json(name = "title")
  val title: String? = null

): ItemSduiResponse2
