/*
 * Implements MdsStorage by binding each property to a PreferenceStore key through property
 * delegates, so every read and write goes to the store.
 */
package app.preferences3

import app.preferences.PreferenceStore
import app.preferences.requiredStringDelegate
import app.preferences.stringDelegate
import app.booking.emptyString
import mds.MdsStorage

class ReferenceDataPreferences(private val commonPreferences: PreferenceStore) : MdsStorage {

    override var airportVersion: String by commonPreferences.requiredStringDelegate("AIRPORTS_UPDATED_FOR_APP_VERSION", emptyString())
    override var loungeVersion: String by commonPreferences.requiredStringDelegate("LOUNGES_UPDATED_FOR_APP_VERSION", emptyString())
    override var airlineVersion: String by commonPreferences.requiredStringDelegate("AIRLINES_UPDATED_FOR_APP_VERSION", emptyString())
    /**
     * Unlike the three version properties, this one is nullable, uses the plain string delegate
     * and has a named default instead of an empty string.
     */
    override var currentMdsLanguage: String? by commonPreferences.stringDelegate(currentMdsLanguageKey, "MDS_LANGUAGE_NOT_SET")

    companion object {
        private const val currentMdsLanguageKey = "CURRENT_MDS_LANGUAGE"
    }
}
