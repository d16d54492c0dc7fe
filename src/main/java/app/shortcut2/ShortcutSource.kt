package app.shortcut2

/**
 * This source returns its list directly, without wrapping it in a Single.
 */
internal interface ShortcutSource {
  fun getShortcuts(): List<ShortcutData>
}
