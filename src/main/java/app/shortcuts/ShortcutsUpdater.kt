package app.shortcuts

/**
 * Rebuilds the app's dynamic shortcuts from the current trips. update rebuilds them at once;
 * updateShortcuts rebuilds them after a short delay, for changes such as a new locale.
 */
interface ShortcutsUpdater {
    fun update()

    fun updateShortcuts()
}
