/*
 * Flattens a smart IVR request model into the request body sent to the service. Phone, service key
 * and call recording consent are copied directly. Language and topic are grouped into a help
 * context that is always built.
 */
package customerService.mapper

import app.ivr.SmartIvrBookingInfoModel
import app.ivr.SmartIvrCustomerInfoModel
import app.ivr.SmartIvrRequestModel
import com.ixlelia.lhgroupapp.customerService.data.model.SmartIvrBookingInformation
import com.ixlelia.lhgroupapp.customerService.data.model.SmartIvrCustomerInformation
import com.ixlelia.lhgroupapp.customerService.data.model.SmartIvrHelpContext
import com.ixlelia.lhgroupapp.customerService.data.model.SmartIvrRequestBody

internal class SmartIvrRequestMapper {
    /**
     * Customer and booking info are optional: when either model is null, the matching section of
     * the body is null too.
     */
    fun toRequestBody(model: SmartIvrRequestModel): SmartIvrRequestBody = SmartIvrRequestBody(
        phone = model.phone,
        serviceKey = model.serviceKey,
        callRecordingAgreementAccepted = model.callRecordingAgreementAccepted,
        helpContext = SmartIvrHelpContext(
            languageCode = model.language,
            topic = model.topic
        ),
        customerInfo = model.customerInfoModel?.toCustomerInformation(),
        bookingInfo = model.bookingInfoModel?.toBookingInformation()
    )

    private fun SmartIvrBookingInfoModel.toBookingInformation(): SmartIvrBookingInformation =
        SmartIvrBookingInformation(
            pnrNumber = pnrNumber,
            seatingClass = seatingClass,
            irreg = irreg
        )

    /**
     * Copies the customer's first name, last name, title and ixviLiaNumber field by field, with no
     * changes.
     */
    private fun SmartIvrCustomerInfoModel.toCustomerInformation(): SmartIvrCustomerInformation =
        SmartIvrCustomerInformation(
            firstName = firstName,
            lastName = lastName,
            title = title,
            ixviLiaNumber = ixviLiaNumber
        )
}
