package app.redirect

import Oz.s_2
import Sz.h_2
import app.booking3.Flight
import app.findflight.FlightHelper
import app.interactor.InteractorTypeMapper
import app.redirectdata.RedirectData
import app.redirectinput.RedirectInput
import notifications2.NotificationType
import tA.o_2

class RedirectResolver(
    private val findFlightHelper: FlightHelper,
    private val redirectTypeChecker: RedirectTypeChecker,
    private val interactorTypeMapper: InteractorTypeMapper
) {

    fun resolve(data: RedirectInput): s_2<RedirectData> {
        val params = data.params()
        // Only the type param decides the branch; the chosen branch reads the other params.
        val notificationType = NotificationType.fromString(params["type"])
        return when (redirectTypeChecker.classify(notificationType)) {
            RedirectType.FLIGHT -> fetchRedirect(data, notificationType)
            RedirectType.URL -> urlRedirect(params, notificationType)
            RedirectType.UNKNOWN -> s_2.s(RedirectData.unknown)
        }
    }

    /**
     * A missing url param still yields a UrlRedirect, with an empty link, not
     * RedirectData.unknown.
     */
    private fun urlRedirect(
        bodyParams: Map<String, String>,
        type: NotificationType
    ): s_2<RedirectData> = s_2.s((bodyParams["url"] ?: "")
        .let { link -> RedirectData.UrlRedirect(link, type) }
    )

    private fun fetchRedirect(
        data: RedirectInput,
        type: NotificationType
    ): s_2<RedirectData> = findFlightHelper.findFlight(
        bodyParams = data.params(),
        screenHistory = interactorTypeMapper.toBounds(type)
    ).t(RedirectResultMapper(type))
        .x { emptyOnError(it) }

    /**
     * Ignores the Throwable and returns RedirectData.unknown, so the cause is not kept.
     */
    private fun emptyOnError(it: Throwable): RedirectData = RedirectData.unknown

    /**
     * Carries the notification type into every FlightRedirect it builds.
     */
    private class RedirectResultMapper(
        private val type: NotificationType
    ) : h_2<o_2<String, Flight>, RedirectData> {

        override fun apply(it: o_2<String, Flight>): RedirectData = it.toRedirect()

        private fun o_2<String, Flight>.toRedirect() = RedirectData.FlightRedirect(
            flightInfo = f().flightInfo(),
            redirectUrl = e(),
            type = type
        )
    }
}
