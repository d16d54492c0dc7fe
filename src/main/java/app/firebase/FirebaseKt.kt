/*
 * Exposes the default FirebaseApp instance as an extension on Firebase.
 */
package app.firebase

import com.google.firebase.FirebaseApp
import com.google.firebase.Firebase

fun Firebase.getDefaultApp(): FirebaseApp = FirebaseApp.getInstance()
