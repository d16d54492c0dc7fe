// Stand-in for Google's firebase-firestore SDK (no version is served by the registry): only the members the app calls.
package com.google.firebase.firestore

class CollectionReference internal constructor(val path: String) {

    private val documents = mutableMapOf<String, DocumentReference>()

    fun document(documentPath: String): DocumentReference =
        synchronized(documents) { documents.getOrPut(documentPath) { DocumentReference("$path/$documentPath") } }
}
