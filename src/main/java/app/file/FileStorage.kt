/*
 * Holds a javax.inject Provider of FileCache, resolved only through get().
 */
package app.file

import javax.inject.Provider
import app.locale4.FileCache

class FileStorage(private val fileUtil: Provider<FileCache>) {

    companion object
}
