/*
 * Loads the help center menu either from the network or from a JSON file kept per airline and
 * locale, and maps it to the domain model. Every outcome is published as a Result on one shared
 * flow, which callers observe through get(). callApi uses GET, or POST when an item is given, and
 * writes only item-less responses to the cache. When the API fails, it classifies the error and
 * falls back to the cache. Coroutine cancellation is rethrown rather than emitted.
 */
package customerservice.data

import customerservice.api.HelpCenterApi
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterMenuResponse
import com.ixlelia.lhgroupapp.customerService.data.model.HelpCenterRequestBody
import com.ixlelia.lhgroupapp.customerService.domain.model.ExceptionType
import app.config2.ConfigSnapshot
import app.ivr.HelpCenterItem
import app.ivr.HelpCenterMenuModel
import app.ivr.ReloadTrigger
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import logging.Logger
import customerService.mapper.HelpCenterMapper
import customerService.mapper.HelpCenterRequestMapper
import repository.HelpCenterRepository
import retrofit2.HttpException
import app.locale4.FileCache
import app.locale2.ApplicationLocaleProvider
import util.isNull

internal class HelpCenterRepositoryImpl constructor(
    private val fileUtil: FileCache,
    private val apiService: HelpCenterApi,
    private val localeProvider: ApplicationLocaleProvider,
    private val generalConfig: ConfigSnapshot,
    private val responseMapper: HelpCenterMapper,
    private val requestBodyMapper: HelpCenterRequestMapper,
) : HelpCenterRepository {

    /**
     * Mutable query map shared by both fetch methods, which overwrite region before each request.
     */
    private val regionParams =
        hashMapOf("region" to localeProvider.country.uppercase())
    /**
     * With replay 1, a collector that subscribes late still receives the most recent menu or
     * error.
     */
    private val dataChannel =
        MutableSharedFlow<Result<HelpCenterMenuModel>>(1)


    private suspend fun fetchMenu(): HelpCenterMenuResponse {
        regionParams["region"] =
            localeProvider.country.uppercase()
        return apiService.getHelpCenterMenu(regionParams)
    }

    private suspend fun fetchMenuWithBody(data: HelpCenterRequestBody): HelpCenterMenuResponse {
        regionParams["region"] =
            localeProvider.country.uppercase()
        return apiService.postHelpCenterRequest(regionParams, data)
    }

    /**
     * A null result from the adapter is treated as corrupt data by loadDataFromLocal.
     */
    private fun readLocalMenu(): HelpCenterMenuResponse? {
        return fileUtil.jsonAdapter.fromJson(
            fileUtil.readInternalFile(localFileName()),
            HelpCenterMenuResponse::class.java,
        )
    }

    private fun writeLocalMenu(data: HelpCenterMenuResponse) {
        val json = fileUtil.jsonAdapter.toJson(
            data,
            HelpCenterMenuResponse::class.java,
        )
        // When serialization yields null, the write is skipped and any earlier cache file stays as
        // it was.
        if (json != null) {
            fileUtil.writeInternalFile(localFileName(), json)
        }
    }

    override fun hasLocalData(): Boolean {
        return fileUtil.fileExists(localFileName())
    }

    override fun localFileName(): String {
        val brand = generalConfig.airline
        // For example, airline XX with country DE and language en gives XX_de_en_helpCenter.json,
        // so each locale keeps its own cache.
        return "${brand}_${ localeProvider.country.lowercase() }_${ localeProvider.language }_helpCenter.json"
    }

    override suspend fun loadDataFromLocal(
        stream: ReloadTrigger,
        shouldReloadUi: Boolean,
    ): HelpCenterMenuModel? {
        return runCatching {
            if (!hasLocalData())
                // A missing file is reported through the same failure emission as corrupt data.
                throw ExceptionType.FileErrorException(Exception("file does not exist"))

            val localData = readLocalMenu()
            localData?.let {
                // Exits the lambda with the mapped model after setting the reload flag and trigger
                // on it and emitting it.
                return@runCatching responseMapper.toDomain(localData).apply {
                    this.shouldReloadUi = shouldReloadUi
                    this.stream = stream
                }.also {
                    dataChannel.emit(Result.success(it))
                    Logger.log("CS - HC Repo: cache data retrieved")
                }
            } ?: throw Exception("local data is null/corrupt")
        }.onFailure {
            // Cancellation is rethrown so that a cancelled coroutine stops; any other error is
            // emitted, and the method returns null.
            if (it is CancellationException) {
                throw it
            } else {
                dataChannel.emit(Result.failure(it))
            }
        }.getOrNull()
    }

    override suspend fun callApi(
        stream: ReloadTrigger,
        pnr: HelpCenterItem?,
        shouldReloadUi: Boolean,
    ): HelpCenterMenuModel? {
        // Returns the mapped model, or null after any failure that is not a cancellation.
        return runCatching {
            val response =
                if (pnr == null) {
                    fetchMenu()
                } else {
                    fetchMenuWithBody(data = requestBodyMapper.toRequestBody(pnr))
                }

            // Item-specific responses are not cached, because the synchronizer reads the cache
            // only for item-less requests.
            if (pnr.isNull()) {
                writeLocalMenu(response)
            }

            responseMapper.toDomain(response).apply {
                this.stream = stream
                this.shouldReloadUi = shouldReloadUi
                dataChannel.emit(
                    Result.success(this)
                )
                Logger.log("CS - HC Repo: api call finished")
            }
        }.onFailure { error ->
            if (error is CancellationException) {
                throw error
            }

            // Maps an IOException to IoException, HTTP 404 to ClientErrorException and 503 to
            // ServerErrorException. Other codes, such as 302, and all other errors pass through
            // unchanged.
            val result: Result<HelpCenterMenuModel> = if (error is IOException) {
                Result.failure(
                    ExceptionType.IoException(error = error)
                )
            } else if (error is HttpException) {
                when (error.code()) {
                    in 400..499 -> {
                        Result.failure(ExceptionType.ClientErrorException(error = error))
                    }
                    in 500..599 -> {
                        Result.failure(ExceptionType.ServerErrorException(error = error))
                    }
                    else -> {
                        Result.failure(error)
                    }
                }
            } else {
                Result.failure(error)
            }
            // The error is only emitted when no cached menu can be loaded instead
            if (loadDataFromLocal(stream, shouldReloadUi).isNull()) {
                // By this point loadDataFromLocal has already emitted its own failure, so this
                // classified error arrives as a second emission.
                dataChannel.emit(result)
            }
        }.getOrNull()
    }

    /**
     * Exposed read-only, so only this class can emit.
     */
    override fun get() = dataChannel.asSharedFlow()
}
