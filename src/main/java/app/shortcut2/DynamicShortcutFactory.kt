package app.shortcut2

import Oz.s_2
import Sz.b_2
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
   * Only the first bound is considered. An empty bound list makes first() throw.
   */
  fun getShortcuts(): s_2<List<ShortcutData>> {
    return getBoundsInteractor.getBounds()
        .C()
        .t { it.first() }
        .m { bound ->

          val checkInShortcuts = checkInShortcutFactory.getShortcuts(bound)
          val boardingPassShortcuts = boardingPassShortcutFactory.getShortcuts(bound)

          // The two lists are joined by plain concatenation, so a duplicate id is kept twice.
          checkInShortcuts.K(boardingPassShortcuts,
              b_2 { l1: List<ShortcutData>, l2: List<ShortcutData> -> l1 + l2 })
        }
        .w(s_2.s(emptyList()))
        .i { logCount(it) }
  }
}
