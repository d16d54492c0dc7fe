/*
 * Checks the multi-stop editor's leg rules on criteria built by the mapper. Choosing a leg's
 * destination also fills the next leg's empty origin. An origin set on leg 0 shows up as the
 * single route's origin. Removing legs stops at one.
 */
package booking.multistop

import booking.config.BookingCriteriaConfigImpl
import booking.criteria.BookingAirportFactory
import booking.criteria.BookingCriteriaMapper
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** Multi-stop edits: a chosen destination also starts the next leg when that leg has no origin yet; at least one leg stays. */
class MultistopCriteriaEditorTest {

    /**
     * A fixed today makes the mapper's default criteria the same on every run.
     */
    private val today = LocalDate(2027, 3, 1)
    private val airports = BookingAirportFactory()
    private val mapper = BookingCriteriaMapper({ today }, BookingCriteriaConfigImpl(), airports)
    private val editor = MultistopCriteriaEditor(mapper, BookingCriteriaConfigImpl())

    private fun twoLegs(): BookingCriteria = editor.addLeg(mapper.buildCriteria())

    @Test
    fun chosenDestinationStartsTheNextLegWithoutOrigin() {
        val munich = airports.createDefaultAirport("MUC", "DE", "Munich")
        val edited = editor.setLegDestination(twoLegs(), 0, munich)
        assertEquals(listOf(munich, munich), listOf(edited.multiStopRoute[0].destination, edited.multiStopRoute[1].origin))
        val frankfurt = airports.createDefaultAirport("FRA", "DE", "Frankfurt")
        assertEquals(frankfurt, editor.setLegOrigin(edited, 0, frankfurt).singleRoute.origin)
    }

    @Test
    fun theLastLegCannotBeRemoved() {
        // Removing index 1 of the two legs leaves one; removing that last leg returns criteria
        // equal to the input, unchanged.
        val oneLeg = editor.removeLeg(twoLegs(), 1)
        assertEquals(1, oneLeg.multiStopRoute.size)
        assertEquals(oneLeg, editor.removeLeg(oneLeg, 0))
    }
}
