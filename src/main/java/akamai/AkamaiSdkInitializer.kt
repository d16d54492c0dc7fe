/*
 * Starts the sensor SDK with the application context and registers a callback that only logs
 * whether its initialization succeeded or failed.
 */
package akamai

import android.app.Application
import android.content.Context
import app.config2.ConfigStrings
import com.cyberfend.cyfsecurity.CYFMonitor
import logging.Logger

class AkamaiSdkInitializer {

    fun initialize(context: Context) {
        // Akamai sensor SDK setup
        CYFMonitor.d(4)

        CYFMonitor.a()

        CYFMonitor.e(object : CYFMonitor.CYFSDKInitCallback {
            override fun onSDKInitSuccess() {
                Logger.log("CYFMonitor.CYFSDKInitCallback onSDKInitSuccess")
            }

            override fun onSDKInitFailure(message: String) {
                Logger.log("CYFMonitor.CYFSDKInitCallback onSDKInitFailure: $message")
            }
        })

        // The context must be an Application instance, or this cast throws ClassCastException;
        // ConfigStrings.authUrl is passed along with it.
        CYFMonitor.c(context as Application, ConfigStrings.authUrl)
    }
}
