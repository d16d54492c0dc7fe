/*
 * Reads the application's label from the package manager as a plain string.
 */
package app.appname

import android.content.Context

class AppNameProvider(private val context: Context) {

  fun getAppName(): String {
    val applicationInfo = context.applicationInfo
    return applicationInfo.loadLabel(context.packageManager).toString()
  }
}
