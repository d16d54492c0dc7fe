package encryptedfile

import java.io.File
import java.io.FileNotFoundException
import java.security.GeneralSecurityException

/**
 * Stores files encrypted at rest. Only encryptToFile declares GeneralSecurityException, and only
 * readFileText declares FileNotFoundException.
 */
interface EncryptedFileHelper {
    /**
     * Read encrypted file content, decrypt it and wrap it in new [File] instance.
     * Passed [cachedFileName] is used to name cached file destination
     * */
    fun decryptToCache(encryptedFile: File, cachedFileName: String): File
    /**
     * Encrypts [byteArray] and stores it on device at [path]
     * @return encrypted [File] instance holding the data
     * */
    @Throws(GeneralSecurityException::class)
    fun encryptToFile(byteArray: ByteArray, path: String): File
    /**
     * Reads already encrypted file content and decrypts it to [ByteArray]
     * */
    fun readFileBytes(file: File): ByteArray
    /**
     * Reads already encrypted [file] and decrypts it to [String]
     * */
    @Throws(FileNotFoundException::class)
    fun readFileText(file: File): String
}
