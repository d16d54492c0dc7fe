/*
 * Forwards the completion of an HTTPS event to the delegate of a native session, holding that
 * session only weakly so the listener does not keep it alive. Once the session has been collected,
 * every event is ignored.
 */
package app.https2

import app.https.DiagramMapper
import app.https.HttpsEvent
import app.https.HttpsEventListener
import app.https.HttpsFailure
import app.https.HttpsResult
import com.belritra.datacapture.core.internal.module.https.NativeHttpsSession
import java.lang.ref.WeakReference

class HttpsSessionListener(session: NativeHttpsSession) : HttpsEventListener {
    val sessionRef: WeakReference<NativeHttpsSession> = WeakReference(session)

    override fun onEvent(event: HttpsEvent) {
        val nativeSession = sessionRef.get() ?: return
        (event as? DiagramMapper)?.let {
            // Only result and failure states count as completion, so other states are dropped, and
            // events that are not a DiagramMapper never reach this check.
            when (it.state) {
                is HttpsResult, is HttpsFailure ->
                    nativeSession.delegate?.didComplete(nativeSession, it.result)

                else -> {}
            }
        }
    }
}
