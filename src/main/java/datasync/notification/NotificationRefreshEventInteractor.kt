/*
 * Emits a Unit tick at once and then every timeoutSeconds on the computation scheduler, giving the
 * state provider a periodic trigger to check dismissal validity again.
 */
package datasync.notification

import app.config2.RefreshConfig
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

class NotificationRefreshEventInteractor(private val schedulers: DispatcherProvider,
                                         private val techConfig: RefreshConfig) {

    fun observeRefreshEvents(): Flowable<Unit> {
        return Flowable
            .interval(0, techConfig.timeoutSeconds, TimeUnit.SECONDS, schedulers.computation)
            .map(RefreshEventMapper)
    }

    private object RefreshEventMapper : Function<Long, Unit> {

        override fun apply(it: Long) {
            // empty
        }
    }
}
