package modules

import app.performance.PerformanceClient
import app.performance.getPerformance
import com.google.firebase.Firebase

abstract class FirebasePerformanceProvider {
    companion object {
        /**
         * Lets Java callers use the class name, with no companion instance.
         */
        @JvmStatic
        fun getFirebasePerformance(): PerformanceClient {
            return Firebase.getPerformance()
        }
    }
}
