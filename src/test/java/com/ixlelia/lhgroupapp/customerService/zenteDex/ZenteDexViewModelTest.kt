/*
 * Builds the trip picker's view model from real mappers and interactors. Their own dependencies
 * are JDK dynamic proxies made by stub. The bounds source answers with an IOException, and the
 * test checks the state right after the Init event. All dispatchers are Unconfined, so the
 * launched work runs inside sendEvent until it first suspends, and the state can be read straight
 * away.
 */
package com.ixlelia.lhgroupapp.customerService.zenteDex

import android.app.Application
import app.datetime.CurrentDateTime
import app.flight.bounds.GetBoundsInteractor
import app.flight.time.BoundTimeRelationMapper
import app.flightinfo.mapping.AnomalyStatusMapper
import app.flightinfo.mapping.PnrStatusUiModelMapper
import app.membership.usecase.LastProfileProvider
import auth.AuthStateStream
import bookings.IrregularityStatusMapper
import bookings.WorstAnomalyResolver
import dispatchers.DispatcherProvider
import flight.mapper.FlightBoundMapper
import flight.model.DayDifferenceFormatter
import format.DateTimeFormatter
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ui.flight.format.FlightTimeTextFormatter

/** The trip picker stops loading when the stored trips can't be read: it lists none and offers going on without one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZenteDexViewModelTest {

    /**
     * Only works for interface types, because Proxy implements interfaces. Every call on the proxy
     * returns answer(methodName), whatever the arguments are, and returns null by default.
     */
    private inline fun <reified T> stub(noinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun unreadableTripsEndTheLoading() {
        // The exception handler ignores every error, so a failure inside a coroutine does not
        // escape the test thread.
        val dispatchers = object : DispatcherProvider {
            override val main = Dispatchers.Unconfined
            override val mainImmediate = Dispatchers.Unconfined
            override val io = Dispatchers.Unconfined
            override val default = Dispatchers.Unconfined
            override val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
        }
        // Real mapping classes are used, and each one's collaborators are proxies that return
        // null.
        val mapper = FlightBoundMapper(
            BoundTimeRelationMapper(CurrentDateTime(stub())),
            FlightTimeTextFormatter(stub(), DateTimeFormatter(), DayDifferenceFormatter()),
            WorstAnomalyResolver(IrregularityStatusMapper(stub())),
            AnomalyStatusMapper(PnrStatusUiModelMapper(stub())),
        )
        // Any call on the interactor's first dependency yields Observable.error with an
        // IOException, which is the unreadable trips. The auth stream's first dependency yields
        // Flowable.never, so the auth state neither emits nor completes.
        val viewModel = ZenteDexViewModel(
            dispatchers,
            GetBoundsInteractor(stub { Observable.error<Any>(IOException("unreadable")) }, stub()),
            LastProfileProvider(stub()),
            AuthStateStream(stub { Flowable.never<Any>() }, stub()),
            mapper,
            stub(),
        )

        viewModel.sendEvent(ZenteDexEffect.Init)

        // Loading flag and list are compared as one pair, so a failure message shows both values.
        assertEquals(false to emptyList<Any>(), viewModel.state.value.let { it.isLoading to it.boundsList })
    }
}
