/*
 * Joins the dynamic shortcuts with the static ones into a single list, with the dynamic entries
 * first.
 */
package app.shortcut2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import logging.Logger

internal class ShortcutCombiner(
  private val staticShortcutFactory: StaticShortcutProvider,
  private val dynamicShortcutFactory: DynamicShortcutFactory
) {

  private fun mergeLists(l1: List<ShortcutData>, l2: List<ShortcutData>) = l1 + l2

  private fun logCount(shortcuts: List<ShortcutData>) {
    Logger.log("#shortcuts in total: ${shortcuts.size}")
  }

  /**
   * Each read builds a new Single. The dynamic side never errors, but a failure from the static
   * provider fails the whole result.
   */
  val shortcuts: Single<List<ShortcutData>>
    get() = dynamicShortcutFactory.getShortcuts()
        .zipWith(
            staticShortcutFactory.getStaticShortcuts(),
            BiFunction { l1: List<ShortcutData>, l2: List<ShortcutData> -> mergeLists(l1, l2) }
        )
        .doOnSuccess { shortcuts -> logCount(shortcuts) }
}
