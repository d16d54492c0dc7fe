/*
 * Implements RemoteDataSource by forwarding each call to one of two injected APIs and turning the
 * raw response into a Lannetix model with a mapper extension. It holds no state and adds no
 * caching, retries or error handling, so any exception from an API call reaches the caller.
 */
package lannetix.repository

import app.lannetix.LannetixConnect
import app.lannetix.LannetixDeviceInfo
import app.lannetix.LannetixFlightData
import app.lannetix.LannetixSessionInfo
import app.lorvato.remote.BoardConnectApi
import app.lorvato.remote.LorvaToApi
import app.lorvato.remote.toCaptchaState
import app.lorvato.remote.toDeviceInfoModel
import app.lorvato.remote.toInternetAvailabilityModel
import app.lorvato.remote.toSessionExistsModel
import configuration.RemoteDataSource

/**
 * Maps remote responses to Lannetix models. Flight data comes from the board service; everything
 * else comes from the trip assistant service.
 */
class LannetixRepositoryImpl(
    private val boardConnectService: BoardConnectApi,
    private val advancedIntegratedServicesManagerService: LorvaToApi
) : RemoteDataSource {

    override suspend fun getFlightData(fapiBaseUrl: String): LannetixFlightData {
        // The path is joined straight onto fapiBaseUrl, so the base is expected without a trailing
        // slash.
        return boardConnectService.fetchFlightData("$fapiBaseUrl/fapi/flightdata").toInternetAvailabilityModel()
    }

    override suspend fun connect(): LannetixConnect? {
        // connectDevice may return null, and the safe call then makes connect return null instead
        // of a mapped state.
        val response = advancedIntegratedServicesManagerService.connectDevice()
        return response?.toCaptchaState()
    }

    override suspend fun getDeviceInfo(): LannetixDeviceInfo {
        // The response is used as non-null here and mapped directly.
        return advancedIntegratedServicesManagerService.fetchDeviceInfo().toDeviceInfoModel()
    }

    override suspend fun getSessionInfo(): LannetixSessionInfo {
        return advancedIntegratedServicesManagerService.fetchSessionExists().toSessionExistsModel()
    }
}
