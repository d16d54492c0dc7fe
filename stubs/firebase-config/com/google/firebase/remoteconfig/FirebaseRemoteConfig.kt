// Stands in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry
// serves. It keeps the in-app defaults and serves them as the active values; fetching finds
// nothing new, so pushed updates never come. Only the members the app calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArraySet

class FirebaseRemoteConfig private constructor() {

    @Volatile
    private var defaults: Map<String, Any> = emptyMap()

    @Volatile
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    private val listeners = CopyOnWriteArraySet<ConfigUpdateListener>()

    fun setDefaultsAsync(defaults: Map<String, Any>): Task<Void> {
        this.defaults = HashMap(defaults)
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Completes with false: there is no server, so no newer values are activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * Completes with false: nothing fetched is waiting to be activated.
     */
    fun activate(): Task<Boolean> = Tasks.forResult(false)

    /**
     * The default's text, or "" for a key without a default.
     */
    fun getString(key: String): String = defaults[key]?.toString() ?: DEFAULT_VALUE_FOR_STRING

    /**
     * The default read as a boolean ("true", "1", "yes", "y", "on" count as true), false for a key
     * without a default.
     */
    fun getBoolean(key: String): Boolean =
        when (val value = defaults[key]) {
            null -> DEFAULT_VALUE_FOR_BOOLEAN
            is Boolean -> value
            else -> value.toString().lowercase() in TRUE_VALUES
        }

    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        listeners.add(listener)
        return ConfigUpdateListenerRegistration { listeners.remove(listener) }
    }

    companion object {
        const val DEFAULT_VALUE_FOR_STRING = ""
        const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
