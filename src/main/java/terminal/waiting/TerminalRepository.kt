/*
 * Emits once, through an RxJava Single, the terminals for an IATA code.
 */
package terminal.waiting

import io.reactivex.rxjava3.core.Single

interface TerminalRepository {

    fun getTerminals(iataCode: String): Single<List<Terminal>>
}
