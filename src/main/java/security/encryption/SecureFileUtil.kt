/*
 * Writes strings and JSON models as encrypted text to app internal storage and reads them back. To
 * save, a value is serialized with JsonConverter, encrypted through KeyStoreCrypto by suspending
 * on its Single, then written. To read, readFile returns the raw encrypted text or null, which is
 * then decrypted either by blocking or by suspending. A file name may carry a folder prefix before
 * its first slash, and that folder is placed under filesDir.
 */
package security.encryption

import android.content.Context
import com.squareup.moshi.Types
import json.JsonConverter
import kotlinx.coroutines.rx3.await
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import java.lang.reflect.ParameterizedType

class SecureFileUtil(
    private val appContext: Context,
    private val encryptor: KeyStoreCrypto,
    val jsonAdapter: JsonConverter,
) {
    /**
     * If toJson returns null, nothing is written and the call returns without error.
     */
    suspend fun <T : Any> saveEncryptedModelToInternal(fileName: String, content: T, clazz: Class<T>) {
        jsonAdapter.toJson(content, clazz)?.let { json ->
            val encryptedString = encryptor.encryptString(json).await()
            writeFile(fileName, encryptedString)
        }
    }

    suspend fun saveEncryptedModelToInternalAsString(fileName: String, content: String) {
        val encryptedString = encryptor.encryptString(content).await()
        writeFile(fileName, encryptedString)
    }

    /**
     * Splits only at the first slash. For example, "cache/a.json" becomes the folder "cache" under
     * filesDir and the file "a.json".
     */
    private fun writeFile(filename: String, fileContent: String) {
        val firstSlashIndex = filename.indexOf('/')

        if (firstSlashIndex != -1) {
            val subfolderName = filename.substring(0, firstSlashIndex)
            val fileName = filename.substring(firstSlashIndex + 1)
            // Create subfolder
            val subFolder = File(appContext.filesDir, subfolderName)
            if (!subFolder.exists()) {
                subFolder.mkdirs()
            }
            val file = File(subFolder, fileName)
            // Kotlin's writeText encodes as UTF-8, which matches the UTF-8 reader in readFile.
            file.writeText(fileContent)
        } else {
            val fileName = filename
            // A name without a slash goes through openFileOutput, which replaces any existing file
            // of that name in private app storage.
            appContext.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(fileContent.toByteArray())
            }
        }
    }

    /**
     * Blocks the calling thread while decrypting. A decryption failure throws rather than
     * returning null, so null here only means readFile found no readable file.
     */
    fun readDecryptedFile(fileName: String): String? {
        val json = readFile(fileName)
        return json?.let {
            val decryptedJson = encryptor.decryptString(json).blockingGet()
            decryptedJson
        }
    }

    /**
     * Returns the stored text without decrypting it. A missing file and any read exception both
     * give null.
     */
    fun readFile(fileName: String): String? {
        return try {
            val firstSlashIndex = fileName.indexOf('/')

            if (firstSlashIndex != -1) {
                val subfolderName = fileName.substring(0, firstSlashIndex)
                val childFileName = fileName.substring(firstSlashIndex + 1)
                val subFolder = File(appContext.filesDir, subfolderName)
                val file = File(subFolder, childFileName)
                if (!file.exists()) {
                    // File does not exist yet
                    return null
                }
                BufferedReader(
                    InputStreamReader(FileInputStream(file), Charsets.UTF_8),
                    DEFAULT_BUFFER_SIZE
                ).use { it.readText() }
            } else {
                // Checking fileList first returns null for a missing file before openFileInput is
                // attempted.
                if (!appContext.fileList().contains(fileName)) {
                    // File does not exist yet
                    return null
                }
                BufferedReader(
                    InputStreamReader(
                        appContext.openFileInput(fileName),
                        Charsets.UTF_8
                    ),
                    DEFAULT_BUFFER_SIZE,
                )
                    .use { it.readText() }
            }
        } catch (t: Exception) {
            null
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun <T> openEncryptedJsonListFileFromInternal(fileName: String, clazz: Class<T>): List<T> {
        val json = readFile(fileName)

        // Builds the runtime type List<clazz> for the converter. For example, clazz String gives
        // MutableList<String>.
        val parameterizedClass: ParameterizedType = Types.newParameterizedType(
            MutableList::class.java,
            clazz
        )

        // A missing or blank file gives an empty list without any decryption.
        return if (json.isNullOrBlank()) {
            emptyList()
        } else {
            val decryptedJson = encryptor.decryptString(json).await()
            // A null parse result also becomes an empty list. The cast to List<T> is unchecked.
            jsonAdapter.fromJson(decryptedJson, parameterizedClass) as List<T>? ?: emptyList()
        }
    }
}
