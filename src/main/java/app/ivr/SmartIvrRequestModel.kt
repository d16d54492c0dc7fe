/*
 * Request data for a smart IVR call. Phone, language and topic are required, while the service
 * key, customer info and booking info may be null.
 */
package app.ivr

data class SmartIvrRequestModel(
    val phone: String,
    val serviceKey: String?,
    val callRecordingAgreementAccepted: Boolean,
    val language: String,
    val topic: String,
    val customerInfoModel: SmartIvrCustomerInfoModel?,
    val bookingInfoModel: SmartIvrBookingInfoModel?,
)
