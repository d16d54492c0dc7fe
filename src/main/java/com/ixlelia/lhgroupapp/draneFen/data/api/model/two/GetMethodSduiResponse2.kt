/*
 * Marks an SDUI request as using the get method.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import com.squareup.moshi.Json

data class GetMethodSduiResponse2(
  @Json(name = "type") @Transient override val type: String = "get",
) : RequestMethodSduiResponse2
