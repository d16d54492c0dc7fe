package com.ixlelia.lhgroupapp.profile.data.serviceCard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the Google Wallet request for the service card: the signed JSON web token that adds
 * the card to the wallet.
 */
@JsonClass(generateAdapter = true)
data class GoogleWalletResponse(
    @Json(name = "jsonWebToken") val jsonWebToken: String,
)
