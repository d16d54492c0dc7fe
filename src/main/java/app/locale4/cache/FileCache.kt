/*
 * Handles files in the app's private storage, cache directory, assets and content URIs. Every
 * deletion ends in deleteFiles, which retries and then notifies the media scanner. Expiry checks
 * compare ages against the injected EpochClock, while isFileFresh uses the system clock. Read
 * failures on assets are logged and turned into null.
 */
package app.locale4

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.util.concurrent.TimeUnit
import json.JsonConverter
import logging.ErrorLog
import app.datetime.EpochClock

class FileCache(
    private val appContext: Context,
    val jsonAdapter: JsonConverter,
    private val currentTimestampProvider: EpochClock,
) {

    /**
     * Empties a directory under filesDir depth first, deleting each file and reporting its bare
     * name. Subdirectories are recursed into by their path relative to filesDir, so they are
     * emptied but left in place.
     */
    fun deleteDirectoryContents(directoryName: String, onFileRemoved: (String) -> Unit) {
        fun removeFileOrDirectory(file: File, onFileRemoved: (String) -> Unit) {
            if (file.isDirectory) {
                val name = directoryName + File.separator + file.name
                deleteDirectoryContents(name, onFileRemoved)
            } else {
                deleteFiles(file)
                onFileRemoved(file.name)
            }
        }
        val directory = File(appContext.filesDir, directoryName)
        if (directory.isDirectory) {
            val children = directory.listFiles()
            children?.forEach { child ->
                removeFileOrDirectory(child, onFileRemoved)
            }
        }
    }

    /**
     * Null entries are skipped. Each file gets up to three deletion attempts, each tried only
     * while the file still exists, and then its path is passed to the media scanner so any indexed
     * entry is refreshed.
     */
    fun deleteFiles(vararg files: File?) {
        fun deleteSafely(f: File) {
            f.delete()
            if (f.exists()) {
                // Retries through the canonical path, then by bare name through
                // Context.deleteFile, which only reaches the app's private files directory.
                f.canonicalFile.delete()
                if (f.exists()) {
                    appContext.applicationContext.deleteFile(f.name)
                }
            }
        }
        for (f in files) {
            if (f != null) {
                deleteSafely(f)
                MediaScannerConnection.scanFile(appContext, arrayOf(f.absolutePath), null, null)
            }
        }
    }

    fun deleteCacheFile(cachedFileName: String) {
        val file = File(appContext.cacheDir, cachedFileName)
        if (file.exists()) {
            deleteFiles(file)
        }
    }

    fun deleteInternalFile(cachedFileName: String) {
        val file = File(appContext.filesDir, cachedFileName)
        if (file.exists()) {
            deleteFiles(file)
        }
    }

    /**
     * Any failure, such as a missing asset, is reported to ErrorLog and yields null instead of
     * throwing.
     */
    fun readAssetFile(fileName: String): String? {
        return try {
            appContext.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            ErrorLog.report(e)
            null
        }
    }

    fun fileExists(fileName: String): Boolean {
        val file = File(appContext.filesDir, fileName)
        return file.exists()
    }

    /**
     * Example: with a span of 60000, a file written 59 s ago is fresh and one written 60 s ago is
     * not.
     */
    fun isFileFresh(fileName: String, acceptedTimeSpan: Long): Boolean {
        val file = File(appContext.filesDir, fileName)
        return file.exists() && (System.currentTimeMillis() - file.lastModified()) < acceptedTimeSpan
    }

    fun readInternalFile(fileName: String): String? {
        // fileList holds only top-level names in filesDir, so a name with a subpath is not found
        // and null is returned.
        return if (appContext.fileList().contains(fileName)) {
            appContext.openFileInput(fileName).bufferedReader().use {
                var result = ""
                // Each line is prefixed with a newline, so the text starts with "\n" and a
                // trailing newline is lost: "a\nb\n" comes back as "\na\nb", and an empty file
                // gives "".
                for (line in it.lineSequence()) {
                    result += "\n${line}"
                }
                result
            }
        } else {
            null
        }
    }

    fun writeInternalFile(fileName: String, fileContent: String) {
        // MODE_PRIVATE replaces any existing content instead of appending; use closes the stream.
        appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
            it.write(fileContent.toByteArray())
        }
    }

    /**
     * Deletes files older than the given number of days. The path is either walked as a directory
     * or checked as a single file.
     */
    fun deleteExpiredFiles(days: Int, directoryName: String) {
        val directory = File(appContext.filesDir, directoryName)
        if (directory.isDirectory) {
            val children = directory.listFiles()
            children?.forEach { file ->
                if (file.isDirectory) {
                    // On the first subdirectory, the whole directory goes to the recursive walk,
                    // which rechecks every entry, and return ends this loop.
                    deleteExpiredFilesIn(days, directory)
                    return
                } else {
                    deleteIfExpired(days, file)
                }
            }
        } else {
            // A path that is not a directory is checked as one file; a missing path does nothing
            // because isFile is false.
            deleteIfExpired(days, directory)
        }
    }

    private fun deleteIfExpired(days: Int, file: File) {
        val currentTimeStamp = currentTimestampProvider.currentMillis()
        if (file.isFile) {
            if (isExpired(file, days, currentTimeStamp)) {
                deleteFiles(file)
            }
        }
    }

    private fun deleteExpiredFilesIn(days: Int, directory: File) {
        // A single timestamp per directory level keeps every check in that level consistent.
        val currentTimeStamp = currentTimestampProvider.currentMillis()
        val children = directory.listFiles()
        children?.forEach { file ->
            if (file.isDirectory) {
                deleteExpiredFilesIn(days, file)
            } else if (file.isFile) {
                if (isExpired(file, days, currentTimeStamp)) {
                    deleteFiles(file)
                }
            }
        }
    }

    private fun isExpired(file: File, days: Int, currentTime: Long): Boolean {
        val lastModified = file.lastModified()
        // toDays truncates. With days = 7, an age of 7 days 23 h gives 7, which is not expired; 8
        // full days is expired. A future timestamp gives a negative age, which never expires.
        val diffDays = TimeUnit.MILLISECONDS.toDays(currentTime - lastModified)
        return diffDays > days
    }

    fun getDisplayName(uri: Uri): String? {
        val cursor = appContext.contentResolver.query(
            uri,
            arrayOf(OpenableColumns.DISPLAY_NAME),
            null,
            null,
            null
        )
        return cursor?.use {
            // Only DISPLAY_NAME is projected, so it is column 0. An empty cursor or a null cursor
            // gives null, and use closes the cursor.
            if (it.moveToFirst()) {
                it.getString(0)
            } else {
                null
            }
        }
    }

    fun getFileSize(uri: Uri): Long {
        // A null cursor gives 0; otherwise SIZE is read from the first row, and use closes the
        // cursor.
        val cursor: Cursor? = appContext.contentResolver.query(uri, null, null, null, null)
        val size = cursor?.use {
            it.moveToFirst()
            it.getLong(it.getColumnIndex(OpenableColumns.SIZE))
        } ?: 0L
        return size
    }
}
