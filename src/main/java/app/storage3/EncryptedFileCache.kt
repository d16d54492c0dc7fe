package app.storage3

import android.content.Context
import security.encryption.KeyStoreCrypto
import encryptedfile.EncryptedFileHelper
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.security.GeneralSecurityException

/**
 * Keeps files encrypted on disk and hands out their decrypted content,
 * either as bytes, as text or as a plain copy in the cache directory.
 */
public class EncryptedFileCache(
    private val appContext: Context,
    private val encryptor: KeyStoreCrypto,
) : EncryptedFileHelper {

    /**
     * Reads the whole file into memory before passing it to encryptor.decryptToBytes, so memory
     * use grows with file size.
     */
    private fun decryptFile(file: File): ByteArray {
        return encryptor.decryptToBytes(file.inputStream().use { it.buffered().readBytes() })
    }

    @Throws(IOException::class, FileNotFoundException::class)
    override fun decryptToCache(encryptedFile: File, cachedFileName: String): File {
        // The transform runs before the cache file is opened, so a failure here leaves any
        // existing cache file untouched.
        val bytes = decryptFile(encryptedFile)
        val cacheFile = File(appContext.cacheDir, cachedFileName)
        // Opening the stream truncates an existing file of the same name, so a repeat call
        // overwrites the earlier copy.
        cacheFile.outputStream().use { stream ->
            stream.buffered().use { out ->
                out.write(bytes)
            }
        }
        return cacheFile
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    override fun encryptToFile(byteArray: ByteArray, path: String): File {
        // openFileOutput with MODE_PRIVATE truncates the target, so if encryptBytes returns null
        // the file is left empty.
        ByteArrayInputStream(byteArray).use { inputStream ->
            inputStream.buffered().use { bufferedInput ->
                appContext.openFileOutput(path, Context.MODE_PRIVATE).use { stream ->
                    stream.buffered().use { out ->
                        encryptor.encryptBytes(bufferedInput.readBytes())?.let { out.write(it) }
                    }
                }
            }
        }
        // Returns the app-private path written above, even when nothing was written to it.
        return appContext.getFileStreamPath(path)
    }

    override fun readFileBytes(file: File): ByteArray {
        // A missing file yields an empty array instead of an exception.
        return if (file.exists()) {
            decryptFile(file)
        } else ByteArray(0)
    }

    @Throws(FileNotFoundException::class)
    override fun readFileText(file: File): String {
        // A missing file yields an empty string instead of an exception.
        return if (file.exists()) {
            val bytes = file.inputStream().use { it.buffered().readBytes() }
            encryptor.decryptToString(bytes)
        } else ""
    }
}
