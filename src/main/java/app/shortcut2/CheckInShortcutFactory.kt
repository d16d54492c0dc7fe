package app.shortcut2

import Oz.s_2
import app.booking3.Bound

/**
 * Produces the check-in shortcut list for a single bound.
 */
internal interface CheckInShortcutFactory {
  fun getShortcuts(bound: Bound): s_2<List<ShortcutData>>
}
