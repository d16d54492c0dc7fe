/*
 * Adapts the reactive PreferenceStore to Kotlin property delegates by blocking the calling thread
 * on every read and write. Reads take the first emitted string and fall back to the default on an
 * error or an empty stream. Writes wait for completion and ignore errors.
 */
package app.preferences

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Delegate that stores [defaultValue] when a null value is assigned.
 */
fun PreferenceStore.stringDelegate(key: String, defaultValue: String): ReadWriteProperty<Any, String?> {
    return object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            return getStringBlocking(key, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // Assigning null writes defaultValue, so a later read returns defaultValue rather than
            // null.
            putStringBlocking(key, value ?: defaultValue)
        }
    }
}

fun PreferenceStore.requiredStringDelegate(key: String, defaultValue: String): ReadWriteProperty<Any, String> {
    return object : ReadWriteProperty<Any, String> {

        override fun getValue(thisRef: Any, property: KProperty<*>): String {
            return getStringBlocking(key, defaultValue)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String) {
            putStringBlocking(key, value)
        }
    }
}


private fun PreferenceStore.getStringBlocking(key: String, defaultValue: String): String {
    // blockingFirst(defaultValue) returns the default only when the stream completes without
    // items. onErrorReturnItem covers the error path.
    return getString(key).onErrorReturnItem(defaultValue).blockingFirst(defaultValue)
}

private fun PreferenceStore.putStringBlocking(key: String, value: String) {
    this.putString(key, value).onErrorComplete().blockingAwait()
}
