package configuration

import network.NetworkFlightDataResponse
import network.NetworkPreferenceResponse
import network.NetworkProfileResponse
import network.NetworkSessionInfoResponse

/**
 * All calls suspend and must run inside a coroutine. Only fetchConfig takes input, the base URL.
 */
interface RemoteDataSource {
  suspend fun fetchConfig(fapiBaseUrl: String): NetworkFlightDataResponse

  suspend fun fetchProfile(): NetworkProfileResponse

  suspend fun fetchSession(): NetworkSessionInfoResponse

  suspend fun fetchPreferences(): NetworkPreferenceResponse
}
