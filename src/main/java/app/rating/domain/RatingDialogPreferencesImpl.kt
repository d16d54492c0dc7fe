/*
 * Stores dates as plain strings in the rating_dialog_preferences file, keyed by a fixed prefix
 * plus the caller's suffix. Each suffix has one entry, and saving the same suffix again overwrites
 * it. Reads and writes both run on the IO dispatcher.
 */
package app.rating.domain

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps each trigger's block-until date in the app's private preferences, one entry per suffix.
 */
class RatingDialogPreferencesImpl(context: Context) : RatingDialogPreferences {

    private val preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when nothing was saved for the suffix. The string comes back unparsed.
     */
    override suspend fun getSavedDate(suffix: String): String? = withContext(Dispatchers.IO) {
        preferences.getString(KEY_PREFIX + suffix, null)
    }

    /**
     * apply stores the value in memory at once and writes it to disk in the background.
     */
    override suspend fun saveDate(suffix: String, date: String) {
        withContext(Dispatchers.IO) {
            preferences.edit().putString(KEY_PREFIX + suffix, date).apply()
        }
    }

    private companion object {
        const val FILE_NAME = "rating_dialog_preferences"
        const val KEY_PREFIX = "rating_dialog_blocked_until_"
    }
}
