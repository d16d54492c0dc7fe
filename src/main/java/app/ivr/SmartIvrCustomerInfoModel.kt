/*
 * Holds optional customer name, title and ixviLiaNumber, each null by default.
 */
package app.ivr

data class SmartIvrCustomerInfoModel(
    val firstName: String? = null,
    val lastName: String? = null,
    val title: String? = null,
    val ixviLiaNumber: String? = null,
)
