package app.config.events

import app.config2.SupportStatus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Carries app support statuses posted from outside the config repository, such as a Midavia
 * notice. It starts at AppSupported, so until something is posted the repository's status alone
 * decides; observers get the latest status first.
 */
class AppConfigEventBus {
    private val subject: BehaviorSubject<SupportStatus> =
        BehaviorSubject.createDefault(SupportStatus.AppSupported())

    fun observe(): Observable<SupportStatus> = subject.hide()

    fun post(event: SupportStatus) = subject.onNext(event)
}
