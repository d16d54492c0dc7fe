package app.diag

import android.content.Context
import java.io.File

object AppPaths {

	fun getApkDirectoryPath(context: Context): String {
		val apkPathString = context.applicationInfo.sourceDir
		// Segments are joined in reverse order, so "/a/b/c.apk" gives "c.apk/b/a/".
		val splitString = apkPathString.split("/").toMutableList()
		splitString.reverse()
		return splitString.joinToString("/")
	}

	fun getCodeCacheDirectory(context: Context): File =
		context.codeCacheDir
}
