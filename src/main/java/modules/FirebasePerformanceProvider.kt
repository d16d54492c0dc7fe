/*
 * Exposes the Firebase Performance instance through a static companion function that Java callers
 * can use without an instance.
 */
package modules

import app.performance.performance
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.Firebase

abstract class FirebasePerformanceProvider {
    companion object {
        @JvmStatic
        fun getFirebasePerformance(): FirebasePerformance {
            return Firebase.performance
        }
    }
}
