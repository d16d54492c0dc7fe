// Stands in for Firebase Remote Config's error type (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseException

class FirebaseRemoteConfigException(message: String) : FirebaseException(message)
