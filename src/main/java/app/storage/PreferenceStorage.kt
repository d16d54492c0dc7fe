package app.storage

import app.preferences.PreferenceStore
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException
import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.await

/**
 * A [Storage] kept under one key of the common preferences. A value never written reads as null.
 */
class PreferenceStorage(
    private val commonPreferences: PreferenceStore,
    private val keyName: String,
) : Storage {

    override suspend fun read(): String? = try {
        commonPreferences.getString(keyName).awaitFirstOrNull()
    } catch (e: ValueNotInitializedException) {
        null
    }

    override suspend fun write(value: String) {
        commonPreferences.putString(keyName, value).await()
    }
}
