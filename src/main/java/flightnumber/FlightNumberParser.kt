/*
 * Turns typed text into a flight number, sometimes with an airline code. If the airline-search
 * flag is off, or the text has a standalone number, it keeps only digits. Otherwise it matches
 * known airline codes from the menu builder, then falls back to a bare number, then to digits. The
 * text search is timed with a trace.
 */
package flightnumber

import app.booking3.Airline
import app.booking3.FlightNumber
import app.config2.FeatureFlags2
import app.flightstatus3.FlightStatusMenuBuilder
import app.tracing.FindInText
import app.tracing.TraceRecorder
import java.util.Locale

class FlightNumberParser(
    private val airlineProvider: FlightStatusMenuBuilder,
    private val featureConfig: FeatureFlags2,
    private val performanceMonitor: TraceRecorder
) {

    private fun extractDigits(charSequence: CharSequence): CharSequence {
        // Up to the first four digits are kept: "LH1234" yields "1234", and letters-only input
        // yields an empty number.
        return charSequence.filter { "0123456789".contains(it) }.take(4)
    }

    private fun Airline.toCode(): CharSequence = iataCode

    private fun containsNumber(charSequence: CharSequence): Boolean {
        // Word boundaries matter: "LH 1234" matches, but "LH1234" does not, since H and 1 are both
        // word characters.
        return (charSequence.contains("\\b[0-9]+\\b".toRegex()))
    }

    private fun fromDigits(charSequence: CharSequence): FlightNumber {
        return FlightNumber("", extractDigits(charSequence).toString())
    }

    fun parseFlightNumber(charSequence: CharSequence, newPartStart: Int): FlightNumber {
        // With the feature off, only the first four digits are used.
        if (!featureConfig.isAirlineFlightNumberSearchEnabled()) {
            return fromDigits(charSequence)
        }

        return if (containsNumber(charSequence)) {
            fromDigits(charSequence)
        } else {
            // Only the text from newPartStart onward is searched for an airline code.
            parseFlightNumberFromText((charSequence.drop(newPartStart).toString()))
                ?: fromDigits(charSequence)
        }
    }

    // Looks for an airline code followed by a number; otherwise falls back to a bare 1-4 digit number.
    fun parseFlightNumberFromText(text: String): FlightNumber? {
        val trace = performanceMonitor.startTrace(FindInText)
        // Builds an alternation of every menu airline's code, such as LH|BA, and rebuilds it on
        // each call.
        val airlineIdRegex = airlineProvider.buildMenuItems().joinToString("|") { it.toCode() }
        return (Regex("""\b($airlineIdRegex)\s?([0-9]{1,4})\b""")
            .find(text.uppercase(Locale.getDefault()))?.value?.takeIf { it.isNotBlank() }
            ?.let {
                // Group 2 is the digits after the code, so "lh 123" is uppercased to "LH 123" and
                // gives airline LH with number 123.
                val flightNumber = Regex("""\b($airlineIdRegex)\s?([0-9]{1,4})\b""").find(it)?.groupValues?.get(2)
                val airlineCode = Regex(airlineIdRegex).find(it)?.value ?: ""
                flightNumber?.let { flightNumber ->
                    FlightNumber(airlineCode, flightNumber)
                }
            } ?: Regex("""\b([0-9]{1,4})\b""")
            .find(text.uppercase(Locale.getDefault()))?.value
            ?.let {
                FlightNumber("", it)
            })
            .also {
                trace.stop()
            }
    }
}
