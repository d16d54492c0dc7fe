/*
 * Loads an airport's terminals by IATA code, passing the call straight to TerminalRepository as an
 * RxJava Single.
 */
package briravex

import io.reactivex.rxjava3.core.Single
import terminal.waiting.Terminal
import terminal.waiting.TerminalRepository

class AirportRepository(private val provider: TerminalRepository) {
    fun loadTerminals(iataCode: String): Single<List<Terminal>> {
        return provider.getTerminals(iataCode)
    }
}
