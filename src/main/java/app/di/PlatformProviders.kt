/*
 * Supplies platform and library entry points: the web-view cookie store, Firestore, a SHA-256
 * digest and WorkManager.
 */
package app.di

import android.content.Context
import android.webkit.CookieManager
import androidx.work.WorkManager
import com.google.firebase.firestore.FirebaseFirestore
import java.security.MessageDigest

abstract class PlatformProviders {

    companion object {

        @JvmStatic
        fun provideCookieManager() : CookieManager {
            // CookieManager.getInstance and FirebaseFirestore.getInstance return process-wide
            // instances, not new ones.
            return CookieManager.getInstance()
        }

        @JvmStatic
        fun provideFirestore(): FirebaseFirestore {
            return FirebaseFirestore.getInstance()
        }

        /**
         * Unlike the others, MessageDigest.getInstance creates a new digest object on every call.
         */
        @JvmStatic
        fun provideSha256Digest(): MessageDigest =
            MessageDigest.getInstance("SHA-256")

        @JvmStatic
        fun provideWorkManager(
            context: Context
        ): WorkManager {
            // WorkManager.getInstance(context) returns the process-wide instance.
            return WorkManager.getInstance(context)
        }
    }
}
