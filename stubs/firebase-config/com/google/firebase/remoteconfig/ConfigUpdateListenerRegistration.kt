// Stands in for Firebase Remote Config's listener handle (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}
