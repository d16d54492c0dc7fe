package app.shortcut2

import Oz.s_2
import app.booking3.Bound

/**
 * Produces the boarding-pass shortcuts for a single bound.
 */
internal interface BoardingPassShortcutFactory {
  fun getShortcuts(bound: Bound): s_2<List<ShortcutData>>
}
