/*
 * Builds a FlightNumberParser on interface fakes and checks that the input "LH1234" yields the
 * number "1234", with the airline code dropped and all four digits kept.
 */
package flightnumber

import app.config2.FeatureFlags2
import app.config2.UiConfig
import app.flightstatus3.FlightStatusMenuBuilder
import app.locale2.StringResources
import app.tracing.TraceRecorder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The flight number the search by number takes from what was typed or pasted. */
class FlightNumberParserTest {

    /**
     * Fakes any interface with a JDK dynamic proxy. Methods returning a primitive boolean answer
     * false, because null cannot be unboxed there; all other methods answer null.
     */
    private inline fun <reified T> fake(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        } as T

    @Test
    fun aNumberPastedWithItsAirlineCodeKeepsAllFourDigits() {
        val features = fake<FeatureFlags2>()
        val parser = FlightNumberParser(FlightStatusMenuBuilder(fake<UiConfig>(), fake<StringResources>(), features), features, fake<TraceRecorder>())
        assertEquals("1234", parser.parseFlightNumber("LH1234", 6).number)
    }
}
