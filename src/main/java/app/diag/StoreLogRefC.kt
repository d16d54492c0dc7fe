/*
 * Lets a client be used as a function; each call stores the trace.
 */
package app.diag

class StoreLogRefC(
	private val receiver: HttpRequestClient,
) : (String) -> Unit {

	override fun invoke(trace: String): Unit =
		receiver.storeLog(trace)
}
