/*
 * Turns booking deep links into DradeMex outcomes, either from a URL given directly and checked on
 * the spot, or from booking parameters sent to the deep-link service on the network scheduler.
 * Both paths end in the same resolveResponse classification, so every URL is checked for blankness
 * and against the UrlFilter before it is opened.
 */
package app.drademex

import app.data.source.WebBookingSource
import app.dispatch.DispatcherProvider
import app.urls.UrlFilter
import booking.DradeMex
import booking.DeeplinkParameters
import bookingapi.BookingDeeplinkService
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexFlightRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexResponse
import io.reactivex.rxjava3.core.Single

class DradeMexRepositoryImpl(
  private val dradeMexService: BookingDeeplinkService,
  private val urlValidator: UrlFilter,
  private val coreSchedulers: DispatcherProvider,
) : WebBookingSource {

  /**
   * fromCallable delays the filter check until subscription and runs it on the subscriber's
   * thread, not when requestUrl is called.
   */
  override fun requestUrl(url: String, openInternal: Boolean, postBody: String?): Single<DradeMex> =
    Single.fromCallable { resolveDeeplink(url, openInternal, postBody) }

  override fun createBooking(bookingParameters: DeeplinkParameters): Single<DradeMex> {
    return dradeMexService
      .resolve(bookingParameters.toDeeplinkRequest())
      .subscribeOn(coreSchedulers.networkIO)
      .map { it.resolveResponse() }
  }

  /**
   * The arguments are positional, so their order must match the DradeMexRequest
   * constructor.
   */
  private fun DeeplinkParameters.toDeeplinkRequest(): DradeMexRequest = DradeMexRequest(
    this.market,
    this.language,
    this.toFlightRequests(),
    this.adults,
    this.children,
    this.infants,
    this.cabin,
    this.promoCode,
    this.currency,
  )

  /**
   * Order matters: a blank URL is never passed to the filter, a rejected URL is Invalid even when
   * openInternal is false, and only internal opens that carry a body become Post.
   */
  private fun DradeMexResponse.resolveResponse() = when {
    url.isBlank() -> DradeMex.Blank
    !this.isUrlValid() -> DradeMex.Invalid
    !openInternal -> DradeMex.Open.External(url)
    postBody != null -> DradeMex.Open.Post(url, postBody.toByteArray())
    else -> DradeMex.Open.Internal(url)
  }

  private fun resolveDeeplink(
    url: String,
    openInternal: Boolean,
    postBody: String?,
  ): DradeMex = DradeMexResponse(
    url = url,
    openInternal = openInternal,
    postBody = postBody,
  ).resolveResponse()

  private fun DradeMexResponse.isUrlValid(): Boolean =
    urlValidator.isAllowed(url)

  private fun DeeplinkParameters.toFlightRequests(): List<DradeMexFlightRequest> =
    flights.map { DradeMexFlightRequest(it.origin, it.destination, it.date) }
}
