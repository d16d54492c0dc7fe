package app.di3

import okhttp3.OkHttpClient
import coil.ImageLoader
import android.content.Context
import app.booking.mapper.UserAgentBuilder
import app.network.interceptor.UserAgentInterceptor
import coil.request.CachePolicy

internal class NetworkModule {

  fun createUserAgentInterceptor(userAgentCreator: UserAgentBuilder): UserAgentInterceptor = UserAgentInterceptor(userAgentCreator = userAgentCreator)

  /**
   * The interceptor is added as an application interceptor, so every request made through this
   * client carries its user agent.
   */
  fun createOkHttpClient(
    userAgentInterceptor: UserAgentInterceptor
  ): OkHttpClient = OkHttpClient.Builder().addInterceptor(interceptor = userAgentInterceptor).build()

  /**
   * The app's Coil image loader. Server cache headers are not respected; pass the client from
   * createOkHttpClient so its user agent interceptor is kept.
   */
  fun createClient(
    context: Context,
    okHttpClient: OkHttpClient
  ): ImageLoader = ImageLoader
      .Builder(context = context)
      .respectCacheHeaders(enable = false)
      .okHttpClient(okHttpClient = okHttpClient)
      .crossfade(enable = true)
      .diskCachePolicy(policy = CachePolicy.ENABLED)
      .build()

}
