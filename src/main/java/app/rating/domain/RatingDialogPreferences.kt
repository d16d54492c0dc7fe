/*
 * Reads and saves date strings per trigger, keyed by a suffix such as the trigger name.
 */
package app.rating.domain

interface RatingDialogPreferences {
    suspend fun getSavedDate(suffix: String): String?
    suspend fun saveDate(suffix: String, date: String)
}
