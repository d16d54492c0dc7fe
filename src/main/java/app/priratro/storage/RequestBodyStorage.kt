package app.priratro.storage

import android.content.Context
import app.award.upgrade.JsonBodyWrapper
import com.squareup.moshi.Types
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import security.encryption.SecureFileUtil
import java.io.File
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * The JSON bodies of server-driven requests that workers send later (silent actions, form submits):
 * each kept encrypted in the app's files under its request's UUID until its worker has sent it.
 */
@OptIn(ExperimentalUuidApi::class)
class RequestBodyStorage(
    private val context: Context,
    val secureFileUtil: SecureFileUtil,
    val dispatcherProvider: DispatcherProvider,
) {
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)

    fun getFilePath(uuid: Uuid): String = "$DIRECTORY/$uuid.json"

    fun hasStoredBody(uuid: Uuid): Boolean = File(context.filesDir, getFilePath(uuid)).exists()

    internal suspend fun save(uuid: Uuid, body: JsonBodyWrapper) = withContext(dispatcherProvider.io) {
        secureFileUtil.saveEncryptedModelToInternalAsString(getFilePath(uuid), secureFileUtil.jsonAdapter.toJson(body.body, mapType) ?: "{}")
    }

    /** The stored body as [T] (a [JsonBodyWrapper]), or null when none is stored. */
    internal suspend inline fun <reified T> read(uuid: Uuid): T? = readJsonBody(uuid) as? T

    internal suspend fun readJsonBody(uuid: Uuid): JsonBodyWrapper? = withContext(dispatcherProvider.io) {
        secureFileUtil.readDecryptedFile(getFilePath(uuid))
            ?.let { secureFileUtil.jsonAdapter.fromJson<Map<String, Any?>>(it, mapType) }
            ?.let(::JsonBodyWrapper)
    }

    suspend fun delete(uuid: Uuid) {
        withContext(dispatcherProvider.io) { File(context.filesDir, getFilePath(uuid)).delete() }
    }

    private companion object {
        const val DIRECTORY = "request_bodies"
    }
}
