package com.ixlelia.lhgroupapp.customerService

import app.ivr.HelpCenterBoundData
import app.ivr.SmartIvrRequestModel
import kotlinx.coroutines.CoroutineScope
import state.PathItem

/**
 * serviceKey is sent as the request's customerId.
 */
class TransferPhoneNumberConfirmationAction(
    private val callingCode: String,
    private val phoneNumber: String,
    private val helpCenterViewModel: HelpCenterViewModel,
    private val path: List<PathItem>,
    private val data: HelpCenterBoundData?,
    private val serviceKey: String,
    private val callRecordingAgreed: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Leading zeros of the local number are dropped after the calling code.
        val msisdn = callingCode + phoneNumber.trimStart('0')
        // Subject, language, customer info and booking info are all resolved before the request is
        // sent. A null data is handed to both mappers as is.
        helpCenterViewModel.helpCenterSynchronizer.getSubject(path).also { topic ->
            helpCenterViewModel.localeProvider.getLanguage().also { language ->
                helpCenterViewModel.smartIvrMapper.toCustomerInfo(data).also { customerModel ->
                    helpCenterViewModel.smartIvrMapper.toBookingInfo(data).also { reservationModel ->
                        helpCenterViewModel.dataInteractor.sendSmartIvrRequest(
                            SmartIvrRequestModel(
                                msisdn = msisdn,
                                customerId = serviceKey,
                                callRecordingAgreed = callRecordingAgreed,
                                language = language,
                                subject = topic,
                                customer = customerModel,
                                reservation = reservationModel,
                            ),
                        )
                    }
                }
            }
        }
    }
}
