package configuration

import app.lannetix.LannetixConnect
import app.lannetix.LannetixDeviceInfo
import app.lannetix.LannetixFlightData
import app.lannetix.LannetixSessionInfo

/**
 * All calls suspend and must run inside a coroutine. Only fetchConfig takes input, the base URL.
 */
interface RemoteDataSource {
  suspend fun fetchConfig(fapiBaseUrl: String): LannetixFlightData

  suspend fun fetchProfile(): LannetixConnect?

  suspend fun fetchSession(): LannetixDeviceInfo

  suspend fun fetchPreferences(): LannetixSessionInfo
}
