/*
 * Moshi model whose only field, status, is required, so parsing fails when the "status" key is
 * absent.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.lannetix.LannetixWaitState

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerDeviceInfoResponse(
  @Json(name = "status")
  val status: LannetixWaitState,
)
