package app.shortcut2

/**
 * This source returns its list directly, without wrapping it in s_2.
 */
internal interface ShortcutSource {
  fun getShortcuts(): List<ShortcutData>
}
