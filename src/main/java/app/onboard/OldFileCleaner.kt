/*
 * Deletes regular files in the local folder, subfolders included, whose last modification falls
 * before a cutoff of now minus the configured interval. The cutoff is computed only when the
 * returned Completable runs. Directories themselves are kept.
 */
package app.onboard

import app.config2.RefreshConfig
import io.reactivex.rxjava3.core.Completable
import java.io.File
import org.joda.time.DateTime

class OldFileCleaner(
    private val calteVioLocalFolderProvider: CalteVioLocalFolderProvider,
    private val techConfig: RefreshConfig,
    private val now: dagger.Lazy<DateTime>
) {

    fun deleteExpired(): Completable {
        return Completable.fromCallable { deleteExpiredFiles() }
    }

    private fun deleteExpiredFiles() {
        // With now at 12:00 and a one-hour interval, the cutoff is 11:00, so a file last changed
        // at 10:59 is deleted.
        val expirationTime = now.get().minus(techConfig.interval)

        val expiredFiles = calteVioLocalFolderProvider.getFolder()
            .walk()
            .filter { file -> file.isRegularFile() }
            .filter { file -> file.isOlderThan(expirationTime) }

        for (file in expiredFiles) {
            file.delete()
        }
    }

    private fun File.isRegularFile(): Boolean {
        return isFile()
    }

    private fun File.isOlderThan(dateTime: DateTime): Boolean {
        // Strictly before the cutoff: a file modified exactly at it is kept.
        return dateTime.isAfter(lastModified())
    }
}
