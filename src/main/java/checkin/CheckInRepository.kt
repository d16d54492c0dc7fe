package checkin

import Oz.s_2
import app.dispatch.DispatcherProvider
import checkinapi.CheckInAttributes
import checkinapi.CheckInDataSource
import checkinresult.CheckInResult
import logging.Logger

class CheckInRepository(
    private val checkInService: CheckInService,
    private val requestFactory: CheckInRequestFactory,
    private val errorMapper: CheckInErrorMapper,
    private val mapper: CheckInResponseHandler,
    private val coreSchedulers: DispatcherProvider,
) : CheckInDataSource {
    /**
     * Order: build request, call the service, log, validate the URL via handleResponse, then
     * mapError; the chain is given coreSchedulers.networkIO.
     */
    private fun performCheckIn(checkInAttributes: CheckInAttributes.Details) = s_2
        .s(requestFactory.createRequest(checkInAttributes))
        .m(checkInService::checkIn)
        .i { Logger.info("#CKI: retrieved check-in information") }
        .m(mapper::handleResponse)
        .v(errorMapper::mapError)
        .B(coreSchedulers.networkIO)

    /**
     * Only Details can be checked in; any other type yields a RuntimeException result.
     */
    override fun checkIn(checkInAttributes: CheckInAttributes): s_2<CheckInResult> = when (checkInAttributes) {
        is CheckInAttributes.Details -> performCheckIn(checkInAttributes)
        else -> s_2.k(RuntimeException("Unknown check in attributes"))
    }
}
