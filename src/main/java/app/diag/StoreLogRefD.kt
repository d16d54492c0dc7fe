/*
 * A function object that forwards every trace string to the client's storeLog.
 */
package app.diag

class StoreLogRefD(
	private val receiver: HttpRequestClient,
) : (String) -> Unit {

	override fun invoke(trace: String): Unit =
		receiver.storeLog(trace)
}
