package app.performance

import com.google.firebase.Firebase
import com.google.firebase.perf.FirebasePerformance

/**
 * Exposes FirebasePerformance.getInstance() as a performance property on Firebase.
 */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
