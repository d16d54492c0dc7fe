/*
 * Gathers the dynamic shortcuts for the first bound the bounds interactor reports: the check-in
 * entries first, followed by the boarding-pass entries.
 */
package app.shortcut2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import app.flight.bounds.GetBoundsInteractor
import logging.Logger

internal class DynamicShortcutFactory(
  private val boardingPassShortcutFactory: BoardingPassShortcutFactory,
  private val checkInShortcutFactory: CheckInShortcutFactory,
  private val getBoundsInteractor: GetBoundsInteractor
) {

  private fun logCount(list: List<ShortcutData>) {
    Logger.log("Dynamic #shortcuts: ${list.size}")
  }

  /**
   * Takes only the first emission and its first bound. An empty stream or an empty bound list
   * raises an error, as does a failure in either factory. All of these end as an empty list, so
   * this Single never fails.
   */
  fun getShortcuts(): Single<List<ShortcutData>> {
    return getBoundsInteractor.getBounds()
        .firstOrError()
        .map { it.first() }
        .flatMap { bound ->

          val checkInShortcuts = checkInShortcutFactory.getShortcuts(bound)
          val boardingPassShortcuts = boardingPassShortcutFactory.getShortcuts(bound)

          checkInShortcuts.zipWith(boardingPassShortcuts,
              BiFunction { l1: List<ShortcutData>, l2: List<ShortcutData> -> l1 + l2 })
        }
        .onErrorResumeWith(Single.just(emptyList()))
        .doOnSuccess { logCount(it) }
  }
}
