package storage

import android.content.Context
import app.json.IdRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Maybe

/**
 * Keeps the ids of the bound anomalies the user has acknowledged (see anomalykey.BoundAnomalyKey),
 * as a set of strings in the app's shared preferences, so an acknowledged anomaly stays
 * acknowledged across app starts until it changes or its bound goes away.
 */
class BoundAnomalyAcknowledgementStorage(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private fun storedIds(): Set<String> = preferences.getStringSet(KEY_IDS, null).orEmpty()

    private fun storeIds(ids: Set<String>) {
        // A new set each time: the set returned by getStringSet must not be modified.
        preferences.edit().putStringSet(KEY_IDS, HashSet(ids)).apply()
    }

    fun save(request: IdRequest): Completable =
        Completable.fromAction { storeIds(storedIds() + request.id) }

    /**
     * Drops every stored id that is not in idsToPreserve.
     */
    fun removeAllExcept(idsToPreserve: List<String>): Completable =
        Completable.fromAction { storeIds(storedIds().intersect(idsToPreserve.toSet())) }

    /**
     * The stored acknowledgement for the id, or empty when it was never acknowledged.
     */
    fun getById(id: String): Maybe<IdRequest> =
        Maybe.fromCallable<IdRequest> { if (id in storedIds()) IdRequest(id) else null }

    private companion object {
        const val PREFERENCES_NAME = "com.ixlelia.lhgroupapp.anomaly_acknowledgements"
        const val KEY_IDS = "ACKNOWLEDGED_BOUND_ANOMALIES"
    }
}
