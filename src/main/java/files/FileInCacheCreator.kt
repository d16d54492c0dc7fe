package files

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import io.reactivex.rxjava3.core.Single
import java.io.File

/** Puts copies of files in the app's cache, where the app's file provider hands them to other apps. */
class FileInCacheCreator(private val context: Context) {

    /** Copies [file] into the cache's `shared` folder as [fileName]; emits its content URI. */
    fun create(file: File, fileName: String): Single<Uri> = Single.fromCallable {
        val copy = file.copyTo(File(File(context.cacheDir, "shared"), fileName), overwrite = true)
        FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", copy)
    }
}
