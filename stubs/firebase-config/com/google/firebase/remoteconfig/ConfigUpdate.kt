// Stands in for Firebase Remote Config's update notice (com.google.firebase:firebase-config).
package com.google.firebase.remoteconfig

interface ConfigUpdate {
    val updatedKeys: Set<String>
}
