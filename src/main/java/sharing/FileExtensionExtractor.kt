package sharing

import java.io.File

/** The extension of a file's name, without the dot; empty when the name has none. */
class FileExtensionExtractor {
    fun extract(file: File): String = file.extension
}
