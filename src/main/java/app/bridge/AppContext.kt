/*
 * Holds process-wide Android state (the application context, lazily registered lifecycle callbacks
 * and device ABIs) and looks up the installing package.
 */
package app.bridge

import android.app.Application
import android.content.Context
import android.os.Build
import lifecycle.ActivityCallbacks

object AppContext {

    /**
     * The first read needs applicationContext already set to an Application, and it registers the
     * callbacks once, on that read.
     */
    val lifecycleCallbacks by lazy {
        ActivityCallbacks().apply {
            (applicationContext as Application).registerActivityLifecycleCallbacks(this)
        }
    }
    val supportedAbis: Array<String> by lazy {
        Build.SUPPORTED_ABIS
    }
    lateinit var applicationContext: Context

    fun getInstallerPackage(context: Context): String? {
        // API 30 and above use install source info.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).initiatingPackageName
        } else {
            context.packageManager.getInstallerPackageName(context.packageName)
        }
    }
}
