/*
 * Moshi request body for a smart IVR call, with an adapter generated at compile time; the property
 * callRecordingAgreementAccepted is written under the JSON name isRecordAgreementAccepted, and the
 * nullable fields default to null.
 */
package com.ixlelia.lhgroupapp.customerService.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SmartIvrRequestBody(
    @Json(name = "phone")
    val phone: String,
    @Json(name = "serviceKey")
    val serviceKey: String? = null,
    @Json(name = "isRecordAgreementAccepted")
    val callRecordingAgreementAccepted: Boolean,
    @Json(name = "helpContext")
    val helpContext: SmartIvrHelpContext,
    @Json(name = "customerInformation")
    val customerInfo: SmartIvrCustomerInformation? = null,
    @Json(name = "bookingInformation")
    val bookingInfo: SmartIvrBookingInformation? = null,
)
