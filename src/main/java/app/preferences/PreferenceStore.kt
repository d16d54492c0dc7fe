package app.preferences

import Oz.b_2
import Oz.h_2

/**
 * Abstraction over a key-value preference store.
 */
interface PreferenceStore {
    /**
     * Returns a preference value for [keyName] as string.
     */
    fun getString(keyName: String): h_2<String>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putString(keyName: String, value: String): b_2

    /**
     * Returns a preference value for [keyName] as long.
     */
    fun getLong(keyName: String): h_2<Long>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putLong(keyName: String, value: Long): b_2

    /**
     * Returns a preference value for [keyName] as int.
     */
    fun getInt(keyName: String): h_2<Int>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putInt(keyName: String, value: Int): b_2

    /**
     * Returns a preference value for [keyName] as boolean.
     */
    fun getBoolean(keyName: String): h_2<Boolean>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putBoolean(keyName: String, value: Boolean): b_2

    /**
     * Returns a preference value for [keyName] as string or [defaultValue] when the preference represented by [keyName] does not exist.
     */
    fun getStringOrDefault(keyName: String, defaultValue: String): h_2<String>

    /**
     * Returns a preference value set for [keyName].
     */
    fun getStringSet(keyName: String): h_2<Set<String>>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putStringSet(keyName: String, value: Set<String>): b_2

    /**
     * Clears all values in the store.
     */
    fun clear(): b_2
}
