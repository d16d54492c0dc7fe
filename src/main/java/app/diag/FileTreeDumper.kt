/*
 * Builds an indented text listing of a file tree, depth first, with one line per path, and returns
 * the same builder so calls can chain. Each recursive call adds one to the depth, and the depth
 * sets how many "---|" markers start the line. An APK file is opened as a zip archive, and its
 * matching entries are listed one level deeper.
 */
package app.diag

import java.io.File
import java.util.Collections
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Appends a tree listing of [currentFile] to this builder, recursing into
 * directories; for APK files, lists the entries that are native libraries.
 */
fun StringBuilder.appendFileTree(
    currentFile: File,
    recurLevel: Int
): StringBuilder {
    // Only the root line has no leading newline and shows the absolute path. Deeper lines show
    // just the name, so depth 2 gives "\n---|---| name".
    if (recurLevel == 0) {
        append(". ${currentFile.absolutePath}")
    } else {
        appendLine()
        repeat(recurLevel) {
            append("---|")
        }
        append(" ${currentFile.name}")
    }
    if (currentFile.isFile) {
        append(" | file (${currentFile.length()} bytes)")
        if (currentFile.extension == "apk") {
            val apk = ZipFile(currentFile)
            val nextLevel = recurLevel + 1

            val libZipEntries = mutableListOf<ZipEntry>()
            // The entries are copied to a list inside use, so the archive is already closed when
            // the loop runs.
            for (apkZipEntry in apk.use { Collections.list(it.entries()) }) {
                val apkZipEntryPathSections = apkZipEntry.name.split("/")
                // An entry matches if any path segment is exactly "lib", as with a folder entry,
                // or if its name ends in ".so".
                if ("lib" in apkZipEntryPathSections || apkZipEntry.name.endsWith(".so")) {
                    libZipEntries.add(apkZipEntry)
                }
            }

            if (libZipEntries.isEmpty()) {
                appendLine()
                repeat(nextLevel) {
                    append("---|")
                }
                append(" No \"*.so\" files nor \"lib\" folder entries")
            } else {
                for (appZipEntry in libZipEntries) {
                    appendLine()
                    repeat(nextLevel) {
                        append("---|")
                    }
                    append(" ${appZipEntry.name}")
                }
            }
        }
    }

    if (currentFile.isDirectory) {
        // If list() returns null, the text reads "null children" and nothing is recursed into.
        append(" | directory (${currentFile.list()?.size} children)")
        currentFile.list()?.forEach { currentFilePath ->
            appendFileTree(
                currentFile = File(currentFile, currentFilePath),
                recurLevel = recurLevel + 1
            )
        }
    }

    return this
}
