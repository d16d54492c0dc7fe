// Stand-in for Google's firebase-firestore SDK (no version is served by the registry): only the members the app calls.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val path: String,
    val data: Map<String, Any>?,
) {
    fun exists(): Boolean = data != null
}
