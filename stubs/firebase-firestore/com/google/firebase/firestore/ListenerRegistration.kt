// Stand-in for Google's firebase-firestore SDK (no version is served by the registry): only the members the app calls.
package com.google.firebase.firestore

fun interface ListenerRegistration {
    fun remove()
}
