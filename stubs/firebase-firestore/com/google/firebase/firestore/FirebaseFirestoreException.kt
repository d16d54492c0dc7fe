// Stand-in for Google's firebase-firestore SDK (no version is served by the registry): only the members the app calls.
package com.google.firebase.firestore

class FirebaseFirestoreException(message: String, cause: Throwable? = null) : Exception(message, cause)
