package app.di3

import okhttp3.OkHttpClient
import clientconfig.HttpClientConfig
import android.content.Context
import app.booking.mapper.UserAgentBuilder
import app.network.interceptor.UserAgentInterceptor
import policy.Mode

internal class NetworkModule {

  internal fun createUserAgentInterceptor(userAgentCreator: UserAgentBuilder): UserAgentInterceptor = UserAgentInterceptor(userAgentCreator = userAgentCreator)

  /**
   * The interceptor is added as an application interceptor, so every request made through this
   * client carries its user agent.
   */
  internal fun createOkHttpClient(
    userAgentInterceptor: UserAgentInterceptor
  ): OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor = userAgentInterceptor).build()

  /**
   * Logging stays off here; pass the client from createOkHttpClient so its user agent interceptor
   * is kept.
   */
  internal fun createClient(
    context: Context,
    okHttpClient: OkHttpClient
  ): HttpClientConfig = HttpClientConfig
      .Builder(context = context)
      .setLoggingEnabled(loggingEnabled = false)
      .setOkHttpClient(client = okHttpClient)
      .setTrackedEndpointsEnabled(trackedEndpointsEnabled = true)
      .setFirebasePerformanceMonitoringMode(mode = Mode.ENABLED)
      .build()

}
