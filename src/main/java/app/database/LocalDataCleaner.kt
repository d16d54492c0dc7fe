/*
 * Wipes the app's local data. It clears the common preference store, deletes everything under
 * shared_prefs, the files directory and the cache directory, and finally deletes the database
 * lhgroupapp.db. Failures are counted and logged rather than thrown, so clean always continues
 * through every step.
 */
package app.database

import android.content.Context
import logging.ErrorLog
import app.preferences.PreferenceStore
import java.io.File

class LocalDataCleaner(
    private val appContext: Context,
    private val commonPreferences: PreferenceStore,
) {
    fun clean() {
        commonPreferences.clear()
        cleanSharedPrefs()
        cleanFilesDir()
        cleanCacheDir()
        deleteDatabaseFile()
    }

    private fun deleteDatabaseFile() {
        // deleteDatabase also returns false when the file does not exist, so this message appears
        // as well when there was nothing to delete.
        val deleted = appContext.deleteDatabase("lhgroupapp.db")

        if (!deleted) {
            ErrorLog.logMessage("Room database was not removed but should.")
        }
    }

    private fun cleanSharedPrefs() {
        // shared_prefs sits beside filesDir under the app's data directory, so its path is built
        // from the parent.
        val sharedPrefsDirPath = appContext.filesDir.parent + "/shared_prefs/"
        deleteFilesIn(sharedPrefsDirPath)
    }

    private fun cleanFilesDir() {
        val filesDirPath = appContext.filesDir.absolutePath
        deleteFilesIn(filesDirPath)
    }

    private fun cleanCacheDir() {
        val cacheDir = appContext.cacheDir.absolutePath
        deleteFilesIn(cacheDir)
    }

    /**
     * Only the directory's direct children are listed, and each is removed recursively. A missing
     * or unreadable directory gives null, which deletes nothing and logs nothing.
     */
    private fun deleteFilesIn(filePath: String) {
        val filesDir = File(filePath)
        val allFiles = filesDir.listFiles()

        var errors = 0
        allFiles?.forEach {
            val isFileDeleted = it.deleteRecursively()
            if (!isFileDeleted) {
                errors++
            }
        }

        if (errors != 0) {
            ErrorLog.logMessage("Error while removing files from: $filePath. Total files: ${allFiles?.size ?: 0} errors: $errors")
        }
    }
}
