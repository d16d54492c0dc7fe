/*
 * Passes messages from either method straight to DebugLog, returning early when the message is
 * null.
 */
package app.feed2

class GrpcLogger : BC.a_2 {

    override fun a(message: String?, vararg args: Any?) {
        message ?: return
        DebugLog.log(message)
    }

    override fun b(message: String?, vararg args: Any?) {
        message ?: return
        DebugLog.log(message)
    }
}
