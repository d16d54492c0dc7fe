// Stand-in for Google's firebase-firestore SDK (no version is served by the registry): only the members the app calls.
package com.google.firebase.firestore

/**
 * An in-memory document store: collections of documents, each a map of fields. Nothing is fetched
 * from a server, so a document exists only once it has been written with [DocumentReference.set].
 */
class FirebaseFirestore private constructor() {

    private val collections = mutableMapOf<String, CollectionReference>()

    fun collection(collectionPath: String): CollectionReference =
        synchronized(collections) { collections.getOrPut(collectionPath) { CollectionReference(collectionPath) } }

    companion object {
        private val defaultInstance by lazy { FirebaseFirestore() }

        @Volatile
        var isLoggingEnabled: Boolean = false
            private set

        @JvmStatic
        fun getInstance(): FirebaseFirestore = defaultInstance

        @JvmStatic
        fun setLoggingEnabled(loggingEnabled: Boolean) {
            isLoggingEnabled = loggingEnabled
        }
    }
}
