/*
 * Maps a URL to a file inside the local folder, named after the file name guessed from the URL.
 */
package app.onboard

import android.webkit.URLUtil
import app.onboard2.CalteVioLocalFileConverter
import java.io.File

class UrlFileResolver(private val calteVioLocalFolderProvider: CalteVioLocalFolderProvider) : CalteVioLocalFileConverter {
    override fun convertUrlToFile(url: String): File {
        // No content disposition or MIME type is passed, so the name comes from the URL alone, and
        // !! throws if none is returned. URLs guessing the same name share one file.
        val fileName = URLUtil.guessFileName(url, null, null)!!
        val filePath = resolvePath(fileName)

        return File(filePath)
    }

    /**
     * For example, folder /data/files/calteVio and menu.pdf give
     * /data/files/calteVio/menu.pdf.
     */
    fun resolvePath(fileName: String): String {
        return calteVioLocalFolderProvider.getFolder()
            .absolutePath + File.separator + fileName
    }
}
