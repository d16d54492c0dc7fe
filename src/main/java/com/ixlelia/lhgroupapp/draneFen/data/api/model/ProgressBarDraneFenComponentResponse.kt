/*
 * Carries the parsed JSON of a progress bar as two integers, a current value and a maximum; the
 * transient type keeps its default label.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model

import com.squareup.moshi.Json

data class ProgressBarDraneFenComponentResponse(
    @Json(name = "type")
    @Transient
    override val type: String = "progressBar",
    @Json(name = "currentValue")
    val currentValue: Int,
    @Json(name = "maxValue")
    val maxValue: Int,
    @Json(name = "accessibility")
    override val accessibility: AccessibilityDraneFenComponentResponse? = null,
) : ItemDraneFenComponentResponse
