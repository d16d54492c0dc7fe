/*
 * Turns incoming redirect parameters into a RedirectData inside a Single. The "type" parameter
 * becomes a NotificationType and RedirectTypeChecker picks a branch. The outcome is a flight
 * lookup through FlightHelper, a link read from the "url" parameter, or RedirectData.unknown.
 */
package app.redirect

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.booking3.Flight
import app.findflight.FlightHelper
import app.interactor.InteractorTypeMapper
import redirect.RedirectData
import app.redirectinput.RedirectInput
import notifications2.NotificationType

class RedirectResolver(
    private val findFlightHelper: FlightHelper,
    private val redirectTypeChecker: RedirectTypeChecker,
    private val interactorTypeMapper: InteractorTypeMapper
) {

    fun resolve(data: RedirectInput): Single<RedirectData> {
        val params = data.params()
        val notificationType = NotificationType.fromString(params["type"])
        return when (redirectTypeChecker.classify(notificationType)) {
            RedirectType.FLIGHT -> fetchRedirect(data, notificationType)
            RedirectType.URL -> urlRedirect(params, notificationType)
            RedirectType.UNKNOWN -> Single.just(RedirectData.unknown)
        }
    }

    /**
     * A missing "url" key gives an empty link rather than an error. For example, OFFER_NOURL
     * without that key yields RedirectData.Url with link "" and type OFFER_NOURL.
     */
    private fun urlRedirect(
        bodyParams: Map<String, String>,
        type: NotificationType
    ): Single<RedirectData> = Single.just((bodyParams["url"] ?: "")
        .let { link -> RedirectData.Url(link, type) }
    )

    /**
     * Any error from findFlight becomes RedirectData.unknown, so the returned Single does not fail
     * because of the lookup.
     */
    private fun fetchRedirect(
        data: RedirectInput,
        type: NotificationType
    ): Single<RedirectData> = findFlightHelper.findFlight(
        bodyParams = data.params(),
        screenHistory = interactorTypeMapper.toBounds(type)
    ).map(RedirectResultMapper(type))
        .onErrorReturn { emptyOnError(it) }

    private fun emptyOnError(it: Throwable): RedirectData = RedirectData.unknown

    private class RedirectResultMapper(
        private val type: NotificationType
    ) : Function<Pair<String, Flight>, RedirectData> {

        override fun apply(it: Pair<String, Flight>): RedirectData = it.toRedirect()

        /**
         * The pair's first value becomes boundId, and the id of its Flight becomes flightId.
         */
        private fun Pair<String, Flight>.toRedirect() = RedirectData.Typed(
            flightId = second.id,
            boundId = first,
            status = type
        )
    }
}
