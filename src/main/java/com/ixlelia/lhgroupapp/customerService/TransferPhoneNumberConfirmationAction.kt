/*
 * Sends the customer-care context for a phone callback through dataInteractor. The request
 * combines the dialed number, the breadcrumb topic for the menu path, the current language and two
 * models mapped from the optional booking data. The service key and the call-recording choice are
 * passed through unchanged.
 */
package com.ixlelia.lhgroupapp.customerService

import app.ivr.HelpCenterBoundData
import app.ivr.SmartIvrRequestModel
import kotlinx.coroutines.CoroutineScope
import app.customerservice.state.Path

/**
 * serviceKey is sent as the request's serviceKey.
 */
class TransferPhoneNumberConfirmationAction(
    private val callingCode: String,
    private val phoneNumber: String,
    private val helpCenterViewModel: HelpCenterViewModel,
    private val path: List<Path>,
    private val data: HelpCenterBoundData?,
    private val serviceKey: String,
    private val callRecordingAgreed: Boolean,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The calling code is prefixed as given. For example, "+49" with "0171234" gives "+49171234".
     * A local number made only of zeros leaves just the calling code.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Leading zeros of the local number are dropped after the calling code.
        val msisdn = callingCode + phoneNumber.trimStart('0')
        // The nested also blocks only bind values in order: topic, then language, then customer
        // model, then booking model. Both mapper calls get the same data, even when it is null.
        helpCenterViewModel.contactOptionNavigator.getBreadcrumb(path).also { topic ->
            helpCenterViewModel.localeProvider.language.also { language ->
                helpCenterViewModel.smartIvrMapper.toObtaFen(data).also { customerModel ->
                    helpCenterViewModel.smartIvrMapper.toBoundSummary(data).also { reservationModel ->
                        helpCenterViewModel.dataInteractor.postCustomerCareContext(
                            SmartIvrRequestModel(
                                phone = msisdn,
                                serviceKey = serviceKey,
                                callRecordingAgreementAccepted = callRecordingAgreed,
                                language = language,
                                topic = topic,
                                customerInfoModel = customerModel,
                                bookingInfoModel = reservationModel,
                            ),
                        )
                    }
                }
            }
        }
    }
}
