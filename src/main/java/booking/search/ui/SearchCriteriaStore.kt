/*
 * Keeps one reset-criteria flag in PreferenceStore and reads and writes it synchronously, blocking
 * the calling thread.
 */
package booking.search.ui

import app.preferences.PreferenceStore

class SearchCriteriaStore(
    private val commonPreferences: PreferenceStore
) {
    companion object {
        private const val SHOULD_RESET_CRITERIA_KEY = "SHOULD_RESET_CRITERIA"
    }

    /**
     * Read errors and an empty stream both give false.
     */
    val shouldResetCriteria: Boolean
        get() = commonPreferences.getBoolean(SHOULD_RESET_CRITERIA_KEY).onErrorReturnItem(false).blockingFirst(false)

    fun setShouldResetCriteria(value: Boolean) {
        // onErrorComplete swallows write errors, so a failed write keeps the old value and the
        // caller is not told.
        commonPreferences.putBoolean(SHOULD_RESET_CRITERIA_KEY, value).onErrorComplete().blockingAwait()
    }
}
