/*
 * Builds boarding pass shortcuts for a bound from the flight numbers of stored passes. Each
 * getShortcuts call reads the repository anew and finds the flight at the bound's current phase.
 * It returns a shortcut to the boarding pass screen only if that flight has a pass, so the list
 * holds zero or one entry. The number of passes on the whole bound goes into both the plural label
 * and a "count" argument.
 */
package boardingpass2

import io.reactivex.rxjava3.core.Single
import boardingpass.BoardingPassRepository
import app.booking3.Bound
import app.booking3.FlightNumber
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import logging.Logger
import app.flight.phase.BoundPhaseMapper
import boundphase.BoundPhase
import app.dorvoro.LorvaToDrawables
import app.dorvoro.LorvaToViewIds
import app.shortcut2.BoardingPassShortcutFactory
import app.shortcut2.ShortcutData
import app.shortcut2.ShortcutDestinationFactory
import app.shortcut2.ShortcutId
import app.locale4.UiText
import app.resources3.ThemeIds

internal class BoardingPassShortcutProvider(
    private val boardingPassRepository: BoardingPassRepository,
    private val shortcutDestinationFactory: ShortcutDestinationFactory,
    private val boundPhaseMapper: BoundPhaseMapper
) : BoardingPassShortcutFactory {

    /**
     * A getter, so every access asks the repository again rather than reusing one result.
     */
    private val mbpList
        get() = boardingPassRepository.getBoardingPassFlightNumbers()

    override fun getShortcuts(bound: Bound): Single<List<ShortcutData>> =
        mbpList.map { mbpIds ->
            val mbpCount = bound.countMbpsOnBound(mbpIds)
            bound.getBoundShortcutIds(boundPhaseMapper.map(bound), mbpIds)
                .map { bound.buildShortcut(flightId = it, mbpCount = mbpCount) }
        }
            .doOnSuccess { Logger.log("#shortcuts from MBP: ${it.size}") }

    private fun Bound.buildShortcut(flightId: String, mbpCount: Int) =
        ShortcutData(
            id = ShortcutId.BOARDING_PASS.id,
            destination = shortcutDestinationFactory.getDestinations(
                destinationId = LorvaToViewIds.boardingPass,
                arguments = BoardingPassGridFragmentArgs(
                    boundId = journeyId,
                    flightId = flightId,
                    wayOfEntry = FragmentWayOfEntry.SHORTCUT_BOARDING_PASS
                ).toBundle().also { it.putString("count", mbpCount.toString()) }),
            iconRes = LorvaToDrawables.shortcutBoardingPass,
            label = UiText.PluralText(ThemeIds.boardingPassShortcutLabel, mbpCount),
            importance = 0
        )

    private fun Bound.getBoundShortcutIds(
        boundPhase: BoundPhase,
        mbps: List<FlightNumber>
    ): List<String> =
        this.flightBookings
            .filterIndexed { index, flightBooking ->
                index == boundPhase.index && mbps.contains(flightBooking.flight.flightNumber)
            }
            .map { it.flight.flightId }

    private fun Bound.countMbpsOnBound(mbpFlightIds: List<FlightNumber>): Int {
        // Each pass entry whose flight number occurs on the bound is counted, so two entries for
        // the same flight give 2.
        val cyroZoNumbers = this.flightBookings
            .map { it.flight.flightNumber }
            .toSet()
        return mbpFlightIds
            .filter { cyroZoNumbers.contains(it) }
            .size
    }
}
