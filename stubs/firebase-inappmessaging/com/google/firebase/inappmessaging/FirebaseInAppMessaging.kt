// Stands in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
// registry serves. There is no campaign server, so no message is ever shown; it only remembers
// whether messages are suppressed. Only the members the app calls.
package com.google.firebase.inappmessaging

class FirebaseInAppMessaging private constructor() {

    @Volatile
    var areMessagesSuppressed: Boolean = false
        private set

    fun setMessagesSuppressed(suppressed: Boolean) {
        areMessagesSuppressed = suppressed
    }

    companion object {
        private val defaultInstance by lazy { FirebaseInAppMessaging() }

        @JvmStatic
        fun getInstance(): FirebaseInAppMessaging = defaultInstance
    }
}
