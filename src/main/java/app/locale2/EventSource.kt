/*
 * Subclasses push events into a hot subject. Each subscriber gets a Flowable that sees only events
 * emitted after it subscribes, and under backpressure only the latest event is kept.
 */
package app.locale2

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class EventSource<Event : Any> {
    private val subject: PublishSubject<Event> = PublishSubject.create()
    open fun events(): Flowable<Event> = subject.toFlowable(BackpressureStrategy.LATEST)
    open fun emit(event: Event) = subject.onNext(event)
}
