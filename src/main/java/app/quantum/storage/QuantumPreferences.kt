package app.quantum.storage

import android.content.Context
import androidx.datastore.preferences.core.Preferences

/**
 * Plain (unencrypted) store of the Quantum Metric cookies, read and written synchronously. A key
 * never written reads as "".
 */
class QuantumPreferences(context: Context) {

    private val preferences =
        context.getSharedPreferences("com.ixlelia.lhgroupapp.quantum", Context.MODE_PRIVATE)

    operator fun get(key: Preferences.Key<String>): String =
        preferences.getString(key.name, null).orEmpty()

    operator fun set(key: Preferences.Key<String>, value: String) {
        preferences.edit().putString(key.name, value).apply()
    }
}
