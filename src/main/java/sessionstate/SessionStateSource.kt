/*
 * Exposes session state changes as an Observable stream, with each state wrapped in a
 * PublishEvent.
 */
package sessionstate

import app.event.PublishEvent
import io.reactivex.rxjava3.core.Observable

interface SessionStateSource {

    val sessionStateFlow: Observable<PublishEvent<SessionState>>

}
