/*
 * Runs the check-in call. The attributes become a request, which is posted to the service. The
 * response is checked and turned into CheckInUrlData. Any failure along the way is translated by
 * CheckInErrorMapper, and the work is subscribed on the network IO scheduler.
 */
package checkin

import io.reactivex.rxjava3.core.Single
import app.dispatch.DispatcherProvider
import checkinapi.CheckInAttributes
import checkinapi.CheckInDataSource
import checkinurl.CheckInUrlData
import logging.Logger

class CheckInRepository(
    private val checkInService: CheckInService,
    private val requestFactory: CheckInRequestFactory,
    private val errorMapper: CheckInErrorMapper,
    private val mapper: CheckInResponseHandler,
    private val coreSchedulers: DispatcherProvider,
) : CheckInDataSource {
    /**
     * Single.just builds the request right away on the calling thread. onErrorResumeNext sits
     * after handleResponse, so the handler's empty-URL and invalid-URL errors also pass through
     * mapError.
     */
    private fun performCheckIn(checkInAttributes: CheckInAttributes.Details) = Single
        .just(requestFactory.createRequest(checkInAttributes))
        .flatMap(checkInService::checkIn)
        .doOnSuccess { Logger.info("#CKI: retrieved check-in information") }
        .flatMap(mapper::handleResponse)
        .onErrorResumeNext(errorMapper::mapError)
        .subscribeOn(coreSchedulers.networkIO)

    /**
     * Any attributes subtype other than Details fails with a RuntimeException and makes no network
     * call.
     */
    override fun checkIn(checkInAttributes: CheckInAttributes): Single<CheckInUrlData> = when (checkInAttributes) {
        is CheckInAttributes.Details -> performCheckIn(checkInAttributes)
        else -> Single.error(RuntimeException("Unknown check in attributes"))
    }
}
