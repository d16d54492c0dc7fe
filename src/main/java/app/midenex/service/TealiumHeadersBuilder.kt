/*
 * Collects tracking and device headers in one mutable map: chained setters store flight and page
 * values, then build adds values from the feedback providers, locale, session store and device
 * info. Each provider read is wrapped in runCatching, so a failing provider only leaves its
 * headers out. Most values pass through an ASCII filter first. The map lives as long as the
 * builder, so keys set earlier, by setters or a previous build, stay in it, and later writes to
 * the same key replace them.
 */
package app.midenex.service

import app.deviceinfo.DeviceInfo
import app.feedback.provider.FeedbackDataProvider
import app.feedback.provider.FeedbackOptionsProvider
import app.locale2.ApplicationLocaleProvider
import app.locale2.CaseConverter
import app.locale2.removeDiacritics
import app.tracking5.SyncedString

internal class TealiumHeadersBuilder(
    private val feedbackParametersCreator: FeedbackDataProvider,
    private val sessionIdStore: SyncedString,
    private val feedbackOptionalParametersProvider: FeedbackOptionsProvider,
    private val stringCaseConverter: CaseConverter,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) {
    /**
     * Shared by every setter and by build; build returns this same instance rather than a copy, so
     * later setter calls change a map that a caller already holds.
     */
    private val headers = HashMap<String, String>()

    // Strips diacritics, then drops every character that is not ASCII
    private fun String.toAsciiOnly(): String {
        // Any character still outside ASCII after removeDiacritics is removed, so a string made
        // only of such characters becomes empty.
        val asciiRegex = Regex("""\p{ASCII}""")
        return removeDiacritics(false)
            .filter { asciiRegex.matches(it.toString()) }
    }
    /**
     * Each setter returns this builder for chaining and overwrites the header if it was set
     * before.
     */
    fun setDepartureAirport(airport: String) =
        apply { headers.set("X-TEALIUM-DATA-DEPARTURE-AIRPORT", airport.toAsciiOnly()) }

    fun setDepartureDate(date: String) = apply {
        headers.set(
            "X-TEALIUM-DATA-DEPARTURE-DATE",
            date.toAsciiOnly()
        )
    }

    fun setDestinationAirport(airport: String) = apply {
        headers.set(
            "X-TEALIUM-DATA-DESTINATION-AIRPORT",
            airport.toAsciiOnly()
        )
    }

    fun setFlightNumber(number: String) = apply {
        headers.set(
            "X-TEALIUM-DATA-FLIGHT-NUMBER",
            number.toAsciiOnly()
        )
    }

    fun setFlightOperator(operator: String) = apply {
        headers.set(
            "X-TEALIUM-DATA-FLIGHT-OPERATOR",
            operator.toAsciiOnly()
        )
    }

    fun setMamCustomerStatus(status: String) = apply {
        headers.set(
            "X-TEALIUM-DATA-MAM-CUSTOMER-STATUS",
            status.toAsciiOnly()
        )
    }

    fun setPage(page: String) = apply {
        headers.set(
            "X-TEALIUM-DATA-PAGE",
            page.toAsciiOnly()
        )
    }

    fun setPnr(pnr: String) = apply { headers.set("X-TEALIUM-DATA-PNR", pnr.toAsciiOnly()) }
    fun setBound(bound: String) =
        apply { headers.set("X-TEALIUM-DATA-BOUND", bound.toAsciiOnly()) }

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth")
    fun build(): Map<String, String> {
        // Optional parameters are written first, so the fixed keys written below win on a name
        // clash; each key is turned into constant case and given the data prefix.
        runCatching { feedbackOptionalParametersProvider.getOptionalParameters() }
            .getOrNull()
            ?.let {
                it
                    .parameters
                    .map {
                        stringCaseConverter.toConstantCase(it.key) to
                            it.value.toAsciiOnly()
                    }
                    .forEach { headers.set("X-TEALIUM-DATA-${it.first}", it.second) }
            }
        runCatching { feedbackParametersCreator.getFeedbackData() }
            .getOrNull()
            ?.let {
                headers.set("X-TEALIUM-DATA-TENANT", it.tenant.toAsciiOnly())
                headers.set("X-TEALIUM-DATA-APP-VERSION", it.appVersion.toAsciiOnly())
                headers.set("X-TEALIUM-DATA-LANGUAGE", it.language.toAsciiOnly())
                // Login type is stored without the ASCII filter, as is the market country below.
                headers.set("X-TEALIUM-DATA-LOGIN-TYPE", it.loginType)
                headers.set("X-DEVICE-ID", it.deviceId.toAsciiOnly())
                headers.set("X-DEVICE-INFO-DEVICE-TYPE", it.deviceType.toAsciiOnly())
                headers.set("X-DEVICE-INFO-OS", it.os.toAsciiOnly())
            }
        runCatching { applicationLocaleProvider.country }
            .getOrNull()
            ?.let { headers.set("X-TEALIUM-DATA-MARKET", it) }
        // Web view and orientation are constants, set on every build whatever the providers do.
        headers.set("X-TEALIUM-DATA-WEB-VIEW", "no")
        runCatching { sessionIdStore.value }
            .getOrNull()
            ?.let { headers.set("X-TEALIUM-DATA-SESSION-ID", it.toAsciiOnly()) }
        // The SDK int is turned into a string before filtering, so its digits pass through
        // unchanged.
        runCatching { DeviceInfo.getSdkInt() }
            .getOrNull()
            ?.let { headers.set("X-DEVICE-INFO-OS-VERSION", it.toString().toAsciiOnly()) }
        headers.set("X-DEVICE-INFO-ORIENTATION", "portrait")
        runCatching { DeviceInfo.getManufacturer() }
            .getOrNull()
            ?.let { headers.set("X-DEVICE-INFO-DEVICE", it.toAsciiOnly()) }
        return headers
    }
}
