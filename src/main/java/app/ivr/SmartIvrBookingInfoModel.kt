/*
 * Holds optional booking details as strings, each null by default.
 */
package app.ivr

data class SmartIvrBookingInfoModel(
    val pnrNumber: String? = null,
    val seatingClass: String? = null,
    val irreg: String? = null,
)
