/*
 * Contract for producing the boarding-pass shortcut entries for one bound, asynchronously.
 */
package app.shortcut2

import io.reactivex.rxjava3.core.Single
import app.booking3.Bound

internal interface BoardingPassShortcutFactory {
  fun getShortcuts(bound: Bound): Single<List<ShortcutData>>
}
