package app.diag

import android.content.Context
import java.io.File

object AppPaths {

	fun getApkDirectoryPath(context: Context): String {
		val apkPathString = context.applicationInfo.sourceDir
		// The file name is dropped, so "/a/b/c.apk" gives "/a/b".
		val splitString = apkPathString.split("/").toMutableList()
		splitString.removeAt(splitString.lastIndex)
		return splitString.joinToString("/")
	}

	fun getCodeCacheDirectory(context: Context): File =
		context.codeCacheDir
}
