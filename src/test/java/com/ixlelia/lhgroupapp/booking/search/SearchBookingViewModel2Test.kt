/*
 * Builds SearchBookingViewModel2 directly with a real BookingCriteriaValidator and a do-nothing
 * TrackingManager, and records every side effect its events post. Each test calls
 * validateAndSearch and compares the whole recorded list, so the order and number of posted
 * effects matter.
 */
package com.ixlelia.lhgroupapp.booking.search

import android.app.Application
import app.airport2.LocationKind
import booking.BookingClass
import booking.BookingType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.BookingOneWayRoute
import java.lang.reflect.Proxy
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tracking.TrackingManager
import validation.BookingCriteriaValidator

/** The search button's outcome: errors are cleared first, then either the caller's navigation or the error of the criteria. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchBookingViewModel2Test {

    /**
     * A dynamic proxy implements TrackingManager; its handler returns null for every call, so
     * tracking has no effect.
     */
    private val tracking = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TrackingManager::class.java)) { _, _, _ -> null } as TrackingManager
    private val viewModel = SearchBookingViewModel2(BookingCriteriaValidator(), tracking)
    private val posted = mutableListOf<SearchBookingSideEffect>()

    init {
        // observeForever needs no lifecycle owner; only content not yet handled is added to
        // posted.
        viewModel.events.observeForever { event -> event.getContentIfNotHandled()?.let { posted += it } }
    }

    private fun airport(code: String) = BookingAirport(code, "DE", code, LocationKind.AIRPORT)

    /**
     * The same route is used as the single route and as the only leg; the return date lies a week
     * after departure, and award and infants vary per test.
     */
    private fun criteria(origin: String, destination: String, infants: Int = 0, award: Boolean = false): BookingCriteria {
        val route = BookingOneWayRoute(airport(origin), airport(destination), LocalDate(2027, 3, 1))
        return BookingCriteria(BookingType.ONE_WAY, route, LocalDate(2027, 3, 8), listOf(route), 1, 0, 0, infants, BookingClass.ECONOMY, isAwardBooking = award)
    }

    @Test
    fun validCriteriaLeadWhereTheCallerAsks() {
        val valid = criteria("FRA", "JFK")
        // The second argument is the effect the model posts when the criteria pass.
        viewModel.validateAndSearch(valid, SearchBookingSideEffect.NavigateToBookingResult(valid))
        assertEquals(listOf(SearchBookingSideEffect.ClearErrors, SearchBookingSideEffect.NavigateToBookingResult(valid)), posted)
    }

    @Test
    fun eachInvalidReasonShowsItsOwnError() {
        // An empty origin code gives OriginMissing, FRA to FRA gives SameOriginAndDestination, and
        // one infant on an award search gives AwardBookingInfants; each call posts ClearErrors
        // first, and neither the fallback effect nor NavigateToAwardBooking is posted.
        viewModel.validateAndSearch(criteria("", "JFK"), SearchBookingSideEffect.ClearErrors)
        viewModel.validateAndSearch(criteria("FRA", "FRA"), SearchBookingSideEffect.ClearErrors)
        val award = criteria("FRA", "JFK", infants = 1, award = true)
        viewModel.validateAndSearch(award, SearchBookingSideEffect.NavigateToAwardBooking(award))
        assertEquals(
            listOf(
                SearchBookingSideEffect.ClearErrors, SearchBookingSideEffect.OriginMissing,
                SearchBookingSideEffect.ClearErrors, SearchBookingSideEffect.SameOriginAndDestination,
                SearchBookingSideEffect.ClearErrors, SearchBookingSideEffect.AwardBookingInfants,
            ),
            posted,
        )
    }
}
