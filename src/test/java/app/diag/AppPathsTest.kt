/*
 * Passes AppPaths.getApkDirectoryPath a ContextWrapper with no base context whose only override is
 * getApplicationInfo, and checks the path returned for a fixed sourceDir.
 */
package app.diag

import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The APK's directory is the folder its installed file lies in. */
@RunWith(RobolectricTestRunner::class)
class AppPathsTest {

    @Test
    fun apkDirectoryIsTheFolderOfTheInstalledApk() {
        val context = object : ContextWrapper(null) {
            // The sourceDir "/data/app/app-1/base.apk" loses its last segment, which gives
            // "/data/app/app-1".
            override fun getApplicationInfo() = ApplicationInfo().apply { sourceDir = "/data/app/app-1/base.apk" }
        }
        assertEquals("/data/app/app-1", AppPaths.getApkDirectoryPath(context))
    }
}
