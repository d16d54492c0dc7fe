/*
 * Saves and loads the message center list as an encrypted JSON file in internal storage, named
 * from the config description. Clearing writes an empty list rather than deleting the file.
 */
package messagecenter

import app.config2.ConfigSnapshot
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import security.encryption.SecureFileUtil

class MessageCenterStorage(
    private val fileUtil: SecureFileUtil,
    private val generalConfig: ConfigSnapshot,
) {

    /**
     * Lazy, so the name is built from the config once, on first use, and then kept.
     */
    private val fileName by lazy { jsonFileName() }

    suspend fun saveMessages(content: List<MessageCenterItemResponse>) {
        fileUtil.saveEncryptedModelToInternal(
            fileName = fileName,
            content = content,
            clazz = List::class.java,
        )
    }

    suspend fun loadMessages(): List<MessageCenterItemResponse> {
        return fileUtil.openEncryptedJsonListFileFromInternal(fileName, MessageCenterItemResponse::class.java)
    }

    suspend fun clearMessages() {
        saveMessages(emptyList())
    }

    private fun jsonFileName(): String {
        return generalConfig.description + "_messages.json"
    }
}
