// Stand-in for the OkHttp interceptor of Pluto's network plugin (com.androidpluto.plugins:network-interceptor-okhttp,
// which the registry here does not serve): the real one records each call for the plugin's screen; the stand-in
// network plugin shows none, so calls pass through unrecorded.
package com.pluto.plugins.network.okhttp

import okhttp3.Interceptor
import okhttp3.Response

object PlutoOkhttpInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
