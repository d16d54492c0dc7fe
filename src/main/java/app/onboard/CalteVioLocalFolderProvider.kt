/*
 * Builds the path of a fixed subfolder under the app's private files directory. Building the File
 * here does not create the folder.
 */
package app.onboard

import android.content.Context
import java.io.File

class CalteVioLocalFolderProvider(private val appContext: Context) {

    private val folderName = "calteVio"

    fun getFolder(): File = File(appContext.filesDir.absolutePath + File.separator + folderName)
}
