package app.boardingpass3

import app.preferences.PreferenceStore

/**
 * Keeps the pass count under a single key in the shared preference store.
 */
internal class BoardingPassCountPreferences(
    private val commonPreferences: PreferenceStore
) {

    fun getBoardingPassCount(): Int {
        return commonPreferences.getInt(COUNT_KEY)
            .f0(0)
            .d(0)
    }

    fun setBoardingPassCount(boardingPassesCount: Int) {
        commonPreferences.putInt(COUNT_KEY, boardingPassesCount)
            .D()
            .k()
    }

    companion object {
        /**
         * Renaming this key loses the count stored under the old name.
         */
        private const val COUNT_KEY = "BOARDING_PASS_COUNT"
    }
}
