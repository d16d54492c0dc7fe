// Stand-in for Google's firebase-firestore SDK (no version is served by the registry): only the members the app calls.
package com.google.firebase.firestore

/**
 * A listener gets the current snapshot when it is added and a new one after every [set], until
 * its registration is removed.
 */
class DocumentReference internal constructor(val path: String) {

    private var data: Map<String, Any>? = null
    private val listeners = mutableListOf<EventListener<DocumentSnapshot>>()

    fun set(data: Map<String, Any>) {
        val current = synchronized(listeners) {
            this.data = data.toMap()
            listeners.toList()
        }
        current.forEach { it.onEvent(snapshot(), null) }
    }

    fun addSnapshotListener(listener: EventListener<DocumentSnapshot>): ListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        listener.onEvent(snapshot(), null)
        return ListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
    }

    private fun snapshot() = DocumentSnapshot(path, synchronized(listeners) { data })
}
