/*
 * Persists session parameters under two string keys, and blocks the calling thread on each Rx read
 * or write.
 */
package app.refx

import app.preferences.PreferenceStore

class RefXSessionStorage(
    private val commonPreferences: PreferenceStore,
) {

    /**
     * Each field falls back to "" when its read fails or emits nothing.
     */
    fun load(): RefXSessionParameters {
        return RefXSessionParameters(
            sessionId = commonPreferences.getString(SESSION_ID_KEY)
                .onErrorReturnItem("")
                .blockingFirst(""),
            generatedTime = commonPreferences.getString(START_TIME_KEY)
                .onErrorReturnItem("")
                .blockingFirst(""),
        )
    }

    /**
     * Writes the id, then the start time; failures are swallowed, so a failed time write leaves
     * the new id beside the old time.
     */
    fun save(parameters: RefXSessionParameters) {
        commonPreferences.putString(SESSION_ID_KEY, parameters.sessionId)
            .andThen(commonPreferences.putString(START_TIME_KEY, parameters.generatedTime))
            .onErrorComplete()
            .blockingAwait()
    }

    companion object {
        private const val SESSION_ID_KEY = "REFX_SESSION_ID"
        private const val START_TIME_KEY = "REFX_START_TIME"

        /** Taken into refx.RefXSessionController.CAPABILITY_FLAGS; no value is given for it and nothing reads the sum. */
        const val STORAGE_FLAG = 0
    }
}
