/*
 * Builds at most one check-in shortcut for a bound, picking from its flight bookings. A booking
 * qualifies once its computed check-in open time has passed and its check-in status is anything
 * other than ALL. The first qualifying booking's journey and flight ids are packed into a Bundle,
 * which the destination factory turns into launch intents. getShortcuts wraps this in a Single, so
 * none of the work runs until it is subscribed.
 */
package app.shortcut2

import io.reactivex.rxjava3.core.Single
import android.os.Bundle
import app.booking3.Bound
import app.booking3.FlightBooking
import app.checkin.CheckInOpenDateLogic
import app.checkin2.SecondaryAction
import app.datetime.CurrentDateTime
import app.resources3.ResourceIds
import app.locale4.UiText
import app.navigation3.EntryBundleFactory as LorvaToBundleFactory
import com.ixlelia.lhgroupapp.R
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import logging.Logger

internal class CheckInShortcutFactoryImpl(
  private val shortcutDestinationFactory: ShortcutDestinationFactory,
  private val now: CurrentDateTime,
  private val checkInOpenDateLogic: CheckInOpenDateLogic,
  private val lorvaToArgsFactory: LorvaToBundleFactory
) : CheckInShortcutFactory {

  /**
   * Strict comparison: if the open time equals the current time exactly, the booking does not
   * count as opened yet.
   */
  private fun isCheckInOpened(booking: FlightBooking): Boolean {
    return checkInOpenDateLogic.calculateOpenTime(booking.flight).isBefore(now.now)
  }

  private fun hasRestrictedPassengers(booking: FlightBooking): Boolean {
    return booking.checkInStatus() != FlightBooking.CheckInStatus.ALL
  }

  private fun isEligible(booking: FlightBooking): Boolean =
      isCheckInOpened(booking) && hasRestrictedPassengers(booking)

  private fun buildArguments(bound: Bound, flightBooking: FlightBooking): Bundle {
    return lorvaToArgsFactory.createBundleForBoundId(
        bound.journeyId,
        flightBooking.flight.id,
        FragmentWayOfEntry.SHORTCUT_CHECKIN
    )
  }

  private fun buildDestinations(bound: Bound, booking: FlightBooking) =
      shortcutDestinationFactory.getDestinations(
          SecondaryAction.checkIn, buildArguments(bound, booking)
      )

  /**
   * The check-in shortcut always has importance 1, which the mapper later uses as its launcher
   * rank.
   */
  private fun buildShortcut(booking: FlightBooking, bound: Bound) = ShortcutData(
      ShortcutId.CHECK_IN.id,
      buildDestinations(bound, booking),
      R.drawable.ic_dynamic_check_in,
      UiText.StringText(ResourceIds.checkInShortcutLabel),
      1
  )

  /**
   * The filter walks every booking in order. If none qualifies, the result is an empty list rather
   * than an error.
   */
  private fun buildShortcuts(bound: Bound): List<ShortcutData> =
      bound.flightBookings.filter(::isEligible)
          // only the first eligible flight gets a check-in shortcut
          .filterIndexed { index, _ -> index == 0 }
          .map { buildShortcut(it, bound) }

  private fun logCount(shortcuts: List<ShortcutData>) {
    Logger.log("#shortcuts from CKI: ${shortcuts.size}")
  }

  /**
   * fromCallable defers buildShortcuts until subscription. Any exception thrown inside it reaches
   * the subscriber as an error, and logCount is then skipped.
   */
  override fun getShortcuts(bound: Bound): Single<List<ShortcutData>> {
    return Single.fromCallable { buildShortcuts(bound) }
        .doOnSuccess { shortcuts -> logCount(shortcuts) }
  }
}
