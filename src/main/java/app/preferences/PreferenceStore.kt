package app.preferences

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

/**
 * Abstraction over a key-value preference store.
 */
interface PreferenceStore {
    /**
     * Returns a preference value for [keyName] as string.
     */
    fun getString(keyName: String): Flowable<String>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putString(keyName: String, value: String): Completable

    /**
     * Returns a preference value for [keyName] as long.
     */
    fun getLong(keyName: String): Flowable<Long>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putLong(keyName: String, value: Long): Completable

    /**
     * Returns a preference value for [keyName] as int.
     */
    fun getInt(keyName: String): Flowable<Int>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putInt(keyName: String, value: Int): Completable

    /**
     * Returns a preference value for [keyName] as boolean.
     */
    fun getBoolean(keyName: String): Flowable<Boolean>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putBoolean(keyName: String, value: Boolean): Completable

    /**
     * Returns a preference value for [keyName] as string or [defaultValue] when the preference represented by [keyName] does not exist.
     */
    fun getStringOrDefault(keyName: String, defaultValue: String): Flowable<String>

    /**
     * Returns a preference value set for [keyName].
     */
    fun getStringSet(keyName: String): Flowable<Set<String>>

    /**
     * Saves a preference value [value] for [keyName].
     */
    fun putStringSet(keyName: String, value: Set<String>): Completable

    /**
     * Clears all values in the store.
     */
    fun clear(): Completable
}
