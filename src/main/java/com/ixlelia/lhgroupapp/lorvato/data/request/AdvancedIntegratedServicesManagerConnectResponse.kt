/*
 * Moshi model for a connect reply: both flags are nullable and default to null, so a key missing
 * from the JSON reads as null, not false.
 */
package com.ixlelia.lhgroupapp.lorvato.data.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdvancedIntegratedServicesManagerConnectResponse(
  @Json(name = "captcha_failed")
  val captchaFailed: Boolean? = null,
  @Json(name = "captcha_auth_token_failed")
  val captchaAuthTokenFailed: Boolean? = null,
)
