/*
 * Reads and writes a stored boarding pass count synchronously, blocking the caller until the
 * preference store answers.
 */
package app.boardingpass3

import app.preferences.PreferenceStore

internal class BoardingPassCountPreferences(
    private val commonPreferences: PreferenceStore
) {

    var boardingPassCount: Int
        get() {
        // A failed or empty read yields 0.
        return commonPreferences.getInt(COUNT_KEY)
            .onErrorReturnItem(0)
            .blockingFirst(0)
    }
        set(boardingPassesCount) {
        // Write errors are dropped.
        commonPreferences.putInt(COUNT_KEY, boardingPassesCount)
            .onErrorComplete()
            .blockingAwait()
    }

    companion object {
        private const val COUNT_KEY = "BOARDING_PASS_COUNT"
    }
}
