/*
 * Holds a member profile decoded by Moshi from JSON; every field is nullable, so a JSON null
 * becomes a Kotlin null.
 */
package com.ixlelia.lhgroupapp.profile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only title has a default, so Kotlin callers may omit it but must pass the other eight, even as
 * null.
 */
@JsonClass(generateAdapter = true)
data class ProfileDataResponse(
    @Json(name = "accountType") val accountType: String?,
    @Json(name = "membershipStatus") val membershipStatus: String?,
    @Json(name = "academicTitle") val academicTitle: String?,
    @Json(name = "firstName") val firstName: String?,
    @Json(name = "lastName") val lastName: String?,
    @Json(name = "uid") val uid: String?,
    @Json(name = "loyaltyCardNumber") val loyaltyCardNumber: String?,
    @Json(name = "dateOfBirth") val dateOfBirth: String?,
    @Json(name = "title") val title: String? = null,
)
