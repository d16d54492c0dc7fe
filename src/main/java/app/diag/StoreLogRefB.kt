/*
 * Adapts the client to a (String) -> Unit that passes traces to storeLog.
 */
package app.diag

class StoreLogRefB(
	private val receiver: HttpRequestClient,
) : (String) -> Unit {

	override fun invoke(trace: String): Unit =
		receiver.storeLog(trace)
}
