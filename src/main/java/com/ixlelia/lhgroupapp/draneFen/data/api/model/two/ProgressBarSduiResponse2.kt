/*
 * Holds a server-driven progress bar item with a current and a maximum integer value.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

/**
 * The transient type defaults to "progressBar", and accessibility is the only optional field.
 */
data class ProgressBarSduiResponse2(
    @Json(name = "type") @Transient override val type: String = "progressBar",
    @Json(name = "currentValue") val currentValue: Int,
    @Json(name = "maxValue") val maxValue: Int,
    @Json(name = "accessibility") override val accessibility: AccessibilitySduiResponse2? = null
) : ItemSduiResponse2
