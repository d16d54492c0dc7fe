package com.ixlelia.lhgroupapp.security.data.deeplink.decrypt

import com.squareup.moshi.Json

/**
 * Body of the deeplink decryption endpoint. filekey may come back empty, which the mapper rejects;
 * firstname may be missing.
 */
data class DeeplinkDecryptResponse(
    @Json(name = "filekey") val filekey: String,
    @Json(name = "lastname") val lastname: String,
    @Json(name = "firstname") val firstname: String? = null,
)
