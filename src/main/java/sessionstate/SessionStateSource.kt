package sessionstate

import app.event.PublishEvent
import Oz.o_2

/**
 * Exposes session changes such as expiry or logout to observers.
 */
interface SessionStateSource {

    val sessionStateFlow: o_2<PublishEvent<SessionState>>

}
