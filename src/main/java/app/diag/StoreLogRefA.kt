/*
 * Wraps a client as a one-argument function that forwards each trace to storeLog.
 */
package app.diag

class StoreLogRefA(
	private val receiver: HttpRequestClient,
) : (String) -> Unit {

	override fun invoke(trace: String): Unit =
		receiver.storeLog(trace)
}
