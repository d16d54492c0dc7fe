/*
 * Builds a DataSynchronizer from hand-made collaborators and checks that
 * AuthSyncController.requestSync completes when the sync ends at once. The auth state is fixed at
 * PROFILE and the state listener reports no elapsed time. Every scheduler but one is trampoline,
 * so its work runs inline on the calling thread. The one in network is a TestScheduler, which runs
 * nothing until triggerActions, so the sync finishes before that scheduler's queued work.
 */
package sync4

import app.config2.FeatureFlags2
import app.config2.RefreshConfig
import app.datetime.CurrentDateTime
import app.di.SchedulerModule
import app.state.StateListener
import app.sync.SyncStalenessChecker
import app.sync2.SyncCommandProcessor
import app.sync4.DataSyncEventBus
import auth.AuthState
import auth.AuthStateStore
import auth.AuthStateStream
import auth.AuthTransitionMapper
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.joda.time.DateTime
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import synchronization.DataSynchronizationSteps
import synchronization.SynchronizationType

/** A requested sync that ends before the result scheduler has run still completes the request. */
@RunWith(RobolectricTestRunner::class)
class DataSynchronizerTest {

    @Test
    fun requestSyncCompletesWhenTheSyncFinishesBeforeTheResultSchedulerRuns() {
        val now = Schedulers.trampoline()
        val network = TestScheduler()
        // Four of the five positions get the trampoline. Work on the fourth, the TestScheduler,
        // waits for triggerActions.
        val schedulers = SchedulerModule.createDispatcherProvider(now, now, now, network, now)
        val store = object : AuthStateStore {
            override fun observeAuthStates(): Flowable<AuthState> = Flowable.just(AuthState.PROFILE)
            override val authState: AuthState = AuthState.PROFILE
        }
        val flags = Proxy.newProxyInstance(FeatureFlags2::class.java.classLoader, arrayOf(FeatureFlags2::class.java)) { _, _, _ -> null } as FeatureFlags2
        val authStates = AuthStateStream(store, flags)
        val neverSynced = object : StateListener {
            override fun onStateChanged() = Unit
            override fun getElapsedMillis(): Long? = null
        }
        // The empty anonymous subclass keeps RefreshConfig's own values, and CurrentDateTime reads
        // the wall clock through the Provider.
        val checker = SyncCommandProcessor(SyncStalenessChecker(neverSynced, CurrentDateTime(Provider { DateTime.now() }), object : RefreshConfig() {}))
        val steps = object : DataSynchronizationSteps {
            // Every sync completes immediately, so the sync is over before the TestScheduler has
            // run anything.
            override fun sync(state: AuthState, type: SynchronizationType): Completable = Completable.complete()
        }
        val synchronizer = DataSynchronizer(
            authStateProvider = authStates,
            schedulers = schedulers,
            lifecycleNotifier = LifecycleEventNotifier(emptySet(), schedulers),
            dataSyncEventBus = DataSyncEventBus(),
            dataSynchronizationSteps = steps,
            commandExecutionChecker = checker,
        )
        val controller = AuthSyncController(AuthTransitionMapper(authStates, flags), synchronizer)

        // test() subscribes at once. triggerActions then runs the work queued on the
        // TestScheduler, after which the request has to be complete.
        val request = controller.requestSync(SynchronizationType.HARD).test()
        network.triggerActions()

        request.assertComplete()
    }
}
