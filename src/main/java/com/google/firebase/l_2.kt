@file:JvmName("l_2")

package com.google.firebase

/**
 * @return the default [FirebaseApp] instance.
 */
val Firebase.app: FirebaseApp get() = FirebaseApp.getInstance()
