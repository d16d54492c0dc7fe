package configuration

import app.lannetix.LannetixConnect
import app.lannetix.LannetixDeviceInfo
import app.lannetix.LannetixFlightData
import app.lannetix.LannetixSessionInfo

/**
 * All calls suspend and must run inside a coroutine. Only getFlightData takes input, the base URL.
 */
interface RemoteDataSource {
  suspend fun getFlightData(fapiBaseUrl: String): LannetixFlightData

  suspend fun connect(): LannetixConnect?

  suspend fun getDeviceInfo(): LannetixDeviceInfo

  suspend fun getSessionInfo(): LannetixSessionInfo
}
