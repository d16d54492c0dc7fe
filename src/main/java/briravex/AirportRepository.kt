package briravex

import Oz.s_2
import terminal.waiting.Terminal
import terminal.waiting.TerminalRepository

class AirportRepository(private val provider: TerminalRepository) {
    /**
     * Passes the IATA code straight through; no validation or caching happens here.
     */
    fun loadFlights(iataCode: String): s_2<List<Terminal>> {
        return provider.getTerminals(iataCode)
    }
}
