/*
 * Checks that a picked file is under 5 MB and reports the result as a Single that emits true or
 * false.
 */
package app.feedback5

import io.reactivex.rxjava3.core.Single
import android.net.Uri
import app.dispatch.DispatcherProvider
import app.locale4.FileCache

class FileSizeValidator(private val fileUtil: FileCache, private val coreSchedulers: DispatcherProvider) {

    companion object {
        // 5 MB
        private const val MAX_FILE_SIZE_BYTES = 5242880L
    }
    fun validateFileSize(uri: Uri?): Single<Boolean> {
        return Single.just(isWithinSizeLimit(uri)).subscribeOn(coreSchedulers.computation)
    }

    private fun isWithinSizeLimit(uri: Uri?)=
        uri?.let { fileUtil.getFileSize(it) < MAX_FILE_SIZE_BYTES } ?: true
}
