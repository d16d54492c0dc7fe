package app.locale2

abstract class EventSource<Event : Any> {
    /**
     * Kept private, so events enter only through emit(); both members stay open for subclasses.
     */
    private val subject: nA.b_2<Event> = nA.b_2.Y()
    open fun events(): Oz.h_2<Event> = subject.R(Oz.a_2.LATEST)
    open fun emit(event: Event) = subject.b(event)
}
