package app.onboard

import app.onboard2.CalteVioFileCache
import java.io.File

class LocalFileRepository(private val calteVioLocalFolderProvider: CalteVioLocalFolderProvider) : CalteVioFileCache {

    private val filesSubject: nA.a_2<List<File>> = nA.a_2.Y()

    override val files: Oz.h_2<List<File>> = filesSubject.R(Oz.a_2.LATEST).m()

    override fun clear(): Oz.b_2 {
        // Nothing is deleted here. Clear only re-emits the current folder listing.
        return Oz.b_2.z { loadFiles() }
    }

    private fun loadFiles() {
        val filesArray = calteVioLocalFolderProvider.getFolder().listFiles()
        // listFiles returns null when the folder is missing, which becomes an empty list.
        val filesList = filesArray?.toList() ?: emptyList()
        filesSubject.b(filesList)
    }
}
